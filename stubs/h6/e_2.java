// Stand-in for the UMP consent SDK's form sub-component (obfuscated h6.e_2): a.a_7() makes the form (h6.l_2).
package h6;

public final class e_2 {
    public static final class FormSource {
        private final f_2 component;
        private final l_2.Data data;

        FormSource(f_2 component, l_2.Data data) {
            this.component = component;
            this.data = data;
        }

        public l_2 a_7() {
            return new l_2(component.a, data);
        }
    }

    public final FormSource a;

    public e_2(f_2 component, l_2.Data data, Object unused) {
        this.a = new FormSource(component, data);
    }
}
