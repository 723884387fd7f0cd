// Stand-in for the ad SDK's copy of Guava's ImprovedAbstractSet: a set that is a view of other data.
package ads.listener;

import java.util.AbstractSet;

public abstract class ViewSet<E> extends AbstractSet<E> {
}
