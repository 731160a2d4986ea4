/*
 * Provides Roman numerals, decimal rounding and readable durations. formatTime rounds through
 * roundTo, which scales by powerOfTen, truncates and rounds half up.
 */
package com.miromex.runechat;

//Class ini berisi fungsi bantu untuk angka romawi, pembulatan dan format waktu
public final class MathTextUtil {

    private static String toRoman(int input) {
        // Values outside 1 to 3999 return the "invFoR" text, so Messages.loadMessages must run
        // first.
        if (input <= 0 || input > 3999) {
            return Messages.messages.get("invFoR");
        }
        String s = "";
        // Greedy subtraction from the largest value down: 1994 gives M, then CM leaves 94, XC
        // leaves 4, and IV ends it as MCMXCIV.
        while (input >= 1000) {
            s += "M";
            input -= 1000;
        }
        while (input >= 900) {
            s += "CM";
            input -= 900;
        }
        while (input >= 500) {
            s += "D";
            input -= 500;
        }
        while (input >= 400) {
            s += "CD";
            input -= 400;
        }
        while (input >= 100) {
            s += "C";
            input -= 100;
        }
        while (input >= 90) {
            s += "XC";
            input -= 90;
        }
        while (input >= 50) {
            s += "L";
            input -= 50;
        }
        while (input >= 40) {
            s += "XL";
            input -= 40;
        }
        while (input >= 10) {
            s += "X";
            input -= 10;
        }
        while (input >= 9) {
            s += "IX";
            input -= 9;
        }
        while (input >= 5) {
            s += "V";
            input -= 5;
        }
        while (input >= 4) {
            s += "IV";
            input -= 4;
        }
        while (input > 0) {
            s += "I";
            --input;
        }
        return s;
    }

    //Fungsi ini berguna untuk membulatkan desimal sesuai yang terdefinisi
    public static double roundTo(double number, int round) {
        // A negative round scales down instead: roundTo(1234, -1) gives 123.4, then 123, then
        // 1230.
        double roundFactor = powerOfTen(number, round);
        double temp = number * roundFactor;
        int truncated = (int) temp;
        // Adds one when the dropped fraction is at least 0.5: 1.006 to 2 places is about 100.6,
        // truncated to 100, raised to 101, giving 1.01.
        truncated += (temp < truncated + 0.5) ? 0 : 1;
        return truncated / roundFactor;
    }

    //Menghitung 10 pangkat raiseTo (parameter number tidak dipakai)
    private static double powerOfTen(double number, int raiseTo) {
        double hasil = 1;
        if (raiseTo < 0) {
            for (int i = 0; i < -raiseTo; i++) {
                hasil = hasil / 10.0;
            }
        }
        else {
            for (int i = 0; i < raiseTo; i++) {
                hasil = hasil * 10.0;
            }
        }
        return hasil;
    }

    //Fungsi ini digunakan untuk mengubah milidetik menjadi teks jam, menit dan detik
    public static String formatTime(final long milis) {
        String hasil = "";
        // bulatkan dulu, supaya 59.999 detik menjadi menit berikutnya dan bukan 60.0 detik
        double sisaDetik = roundTo(milis / 1000.0, 2);
        // 3725000 ms is 3725.0 s, giving 1 hour, 125 s left, 2 minutes and 5.0 seconds, shown as
        // "1 hours 2 minutes 5.0 seconds".
        final int jamHitung = (int) (sisaDetik / 3600.0);
        sisaDetik -= jamHitung * 3600;
        final int menitHitung = (int) (sisaDetik / 60.0);
        // rounding up detik
        final double detikHitung = roundTo(sisaDetik - menitHitung * 60, 2);
        if (jamHitung > 0) {
            hasil = jamHitung + " hours" + " " + menitHitung + " minutes" + " " + detikHitung +
                    " seconds";
        }
        else if (menitHitung > 0) {
            hasil = menitHitung + " minutes" + " " + detikHitung + " seconds";
        }
        else {
            hasil = detikHitung + " seconds";
        }
        return hasil;
    }
}
