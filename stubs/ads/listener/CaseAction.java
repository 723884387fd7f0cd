// Stand-in for the ad SDK's internal action chosen by a case number.
package ads.listener;

public final class CaseAction {
    public final int kind;

    public CaseAction(int kind) {
        this.kind = kind;
    }
}
