// Stand-in for the consent SDK's form builder (obfuscated ads.listener.ap0): v = the consent component (h6.f_2),
// w = the form data.
package ads.listener;

public final class ap0 {
    public Object v;
    public Object w;
}
