// Stand-in for the ad SDK's internal reader of one flag's value.
package flags;

public interface FlagReader {
    Object read();
}
