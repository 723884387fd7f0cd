// Stand-in for the play services' IObjectWrapper: an object handed across a remote interface.
package wrap;

public interface WrappedObject {
}
