/*
 * Gathers small functions in one class. extract reports the app's installer package name. apply,
 * as chosen by mode, throws a lock timeout, advances a cursor or passes a byte array through.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;

import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.firebase.FirebaseCommonRegistrar;

import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.android.datatransport.Transformer;
import app.core.x_2;

public final class CursorModeFunction implements x_2.b_2, LibraryVersionComponent.VersionExtractor, Transformer{

    /**
     * Returns the installer package name of the given context's app, or an empty string.
     */
    @Override
    public String extract(Object input) {
        Context context = (Context) input;
        // For an installer name "a b/c" the result is "a_b_c"; an app with no recorded installer
        // gives "".
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A non-null installer name is made safe as FirebaseCommonRegistrar's safeValue does before it is
        // returned.
        return installerPackageName != null ? installerPackageName.replace(' ', '_').replace('/', '_') : "";

    }

    @Override
    public Object apply(Object input) {
        // No constant uses mode 0; it is reached only through the public constructor.
        switch (mode) {
            case 0:
                Throwable cause = (Throwable) input;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", cause);

            case 1:
                // Advances the cursor as a side effect and returns the boxed result, which is
                // false once the rows run out.
                return ( (Cursor)input ).moveToNext();

            default:
                // Modes 2 and 3, and any other value, return the same array; input that is not a
                // byte[] fails the cast.
                return ( (byte[]) input );
        }
    }

    public final int mode;
    public static final CursorModeFunction HAS_NEXT = new CursorModeFunction(1);
    public static final CursorModeFunction BYTES_IDENTITY = new CursorModeFunction(2);
    public static final CursorModeFunction BYTES_PASSTHROUGH = new CursorModeFunction(3);
    public CursorModeFunction(int mode){
        this.mode = mode;
    }

}
