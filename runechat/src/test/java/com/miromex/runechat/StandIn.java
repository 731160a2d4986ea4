package com.miromex.runechat;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.bukkit.craftbukkit.shared.BasePlayer;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;

import standin.RemoteServer;

/** Runs RuneChat as the stand-in server loads it: from plugin.yml on the class path, in a fresh folder. */
final class StandIn {
    final File folder;
    final File remote;
    /**
     * Lines can arrive from other threads while tests read subLists, so the list is copy-on-write.
     */
    final List<String> console = new CopyOnWriteArrayList<>();
    CraftServer server;

    /** A fresh server folder whose remote data is the sample in stubs/remote. */
    StandIn() throws IOException {
        folder = Files.createTempDirectory("runechat").toFile();
        remote = new File(folder, "remote");
        remote.mkdirs();
        // This path is relative to the working directory, so tests must run from the runechat
        // module folder. A missing folder gives a NullPointerException.
        for (File file : new File("../stubs/remote").listFiles()) {
            Files.copy(file.toPath(), new File(remote, file.getName()).toPath());
        }
        PrintStream out = System.out;
        // Only println(String) and println(Object) are recorded; print without a newline is not.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String line) {
                console.add(line);
                super.println(line);
            }

            @Override
            public void println(Object line) {
                // PrintStream.println(Object) does not call println(String), so it is forwarded
                // here to be recorded.
                println(String.valueOf(line));
            }
        });
    }

    /** Replaces a file of the remote data, or removes it when text is null. */
    StandIn data(String name, String text) throws IOException {
        File file = new File(remote, name);
        if (text == null) {
            file.delete();
        } else {
            Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        }
        return this;
    }

    /** Starts the remote stand-in and the server, enables RuneChat and lets its first second pass. */
    StandIn start(String ip, String... presentPlugins) throws Exception {
        // The remote data must be served before RuneChat enables, since startup reads it.
        RemoteServer.start(remote);
        server = new CraftServer(folder, ip, Arrays.asList(presentPlugins));
        server.getScheduler().callSync(() -> {
            try {
                server.getPluginManager().loadPlugin(StandIn.class.getClassLoader());
            } catch (Exception e) {
                // The lambda cannot throw checked exceptions, so they are wrapped and rethrown.
                throw new IllegalStateException(e);
            }
        });
        run("wait 25");
        return this;
    }

    void stop() {
        RemoteServer.stop();
    }

    void run(String... lines) throws InterruptedException {
        for (String line : lines) {
            server.console(line);
        }
    }

    BasePlayer player(String name) {
        return server.getPlayer(name);
    }

    File file(String path) {
        return new File(folder, path);
    }

    /** The console lines printed since the given count of lines, one string. */
    String consoleFrom(int mark) {
        // mark must not exceed the current size; 0 returns everything printed since construction.
        return String.join("\n", console.subList(mark, console.size()));
    }

    static String last(List<String> received) {
        // Returning an empty string when nothing was received lets contains and endsWith
        // assertions fail instead of throwing.
        return received.isEmpty() ? "" : received.get(received.size() - 1);
    }

    static void eventually(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, so about 5 seconds, then asserts once more.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
