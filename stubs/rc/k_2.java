// Stand-in for the OpenVPN core's VPN profile, under the name and field names its callers use.
package rc;

import java.util.HashSet;

public class k_2 {
    public static final int TYPE_CERTIFICATES = 0;
    public static final int TYPE_USERPASS = 3;
    public static final int TYPE_USERPASS_CERTIFICATES = 5;

    /** Profile name. */
    public String w = "";
    /** Server id and country code of the server the profile was made for. */
    public int x;
    public String y;
    /** Authentication type, one of the TYPE_ constants. */
    public int v = TYPE_CERTIFICATES;
    /** Username and password, for the user/password types. */
    public String T;
    public String S;
    /** CA certificate, client certificate, client key and TLS auth key (inline text). */
    public String C;
    public String D;
    public String z;
    public String B;
    /** The remotes to try, in order. */
    public b_2[] n0 = new b_2[0];
    /** Packages of the apps kept out of the tunnel. */
    public HashSet<String> p0 = new HashSet<>();
    /** Engine options the app sets and the stand-in engine does not read. */
    public boolean N, G, a0, d0, Q;
    public String A, Z, h0;

    /** Resets the profile to its defaults. */
    public void b() {
        v = TYPE_CERTIFICATES;
        T = null;
        S = null;
        C = D = z = B = null;
        n0 = new b_2[0];
        p0 = new HashSet<>();
    }

    public boolean needsCredentials() {
        return v == TYPE_USERPASS || v == TYPE_USERPASS_CERTIFICATES;
    }
}
