#!/usr/bin/env bash
# Builds RuneChat and the stand-in server, puts RuneChat.jar into run/plugins/ and starts the stand-in in run/,
# with standin.RemoteServer serving stubs/remote/. Arguments go to the stand-in (--plugins A,B  --ip IP);
# console lines are read from standard input until it ends.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -Dstyle.color=never -DskipTests package
mkdir -p run/plugins
cp runechat/target/RuneChat.jar run/plugins/
cd run
exec java -jar ../stubs/target/stubs-2.0.0-server.jar --remote ../stubs/remote "$@"
