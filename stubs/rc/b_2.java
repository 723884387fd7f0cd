// Stand-in for the OpenVPN core's connection entry (one remote of a profile), under the name its callers use.
package rc;

public class b_2 {
    /** Server host name or address. */
    public String v = "";
    /** Port, as text. */
    public String w = "1194";
    /** True for UDP, false for TCP. */
    public boolean x = true;
}
