// Stand-in names: Kotlin's string helpers as the shrunk fetch code calls them
// (a0: substringAfter, d0: substringBefore, f0: take).
package kotlin.text;

public final class l_2 {
    private l_2() {}

    public static String a0(String s, String delimiter) {
        return StringsKt.substringAfter(s, delimiter, s);
    }

    public static String d0(String s, String delimiter) {
        return StringsKt.substringBefore(s, delimiter, s);
    }

    public static String f0(int n, String s) {
        return StringsKt.take(s, n);
    }
}
