// Stand-in for In-App Messaging's holder of the message display.
package oa;

public class g_2 {
    public cc.e_2 d;
}
