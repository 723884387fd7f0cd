// Stand-in for an R8 outlined string concatenation.
package b3;

public final class j_2 {
    public static String b(String first, String second) {
        return first + second;
    }
}
