/*
 * Three stateless instances share one class that answers three callbacks, and which constant is
 * used does not change the behaviour. apply joins the blobs of a cursor into one array. b reads a
 * filename and base64 contents from a JSON object into an m9.f_2. onSuccess logs the installation
 * ID it receives.
 */
package app.core;

import android.database.Cursor;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.core.x_2;
import z7.t0_2;
import com.google.android.gms.tasks.OnSuccessListener;

public final class BlobFileAdapter implements x_2.b_2, n9.c_2.a_2, OnSuccessListener
{


    @Override
    public void onSuccess(Object input) {
        t0_2.C("Starting InAppMessaging runtime with Installation ID " + (String) input);
    }


    @Override
    public Object apply(Object input) {
        Cursor cur = (Cursor) input;

        byte[] blob0;
        List<byte []> blobList = new ArrayList<>();
        int len = 0;
        // The first pass stores each row's column 0 blob and sums their lengths, so the result can
        // be sized once. A null blob stops here with NullPointerException.
        while (cur.moveToNext()) {
            blob0 = cur.getBlob(0);
            blobList.add( blob0 );
            len += blob0.length;
        }
        // concatenate all blobs in row order
        byte[] result = new byte[len];
        int offset = 0;
        // For rows of 3 and 2 bytes, len is 5: the first blob fills offsets 0 to 2 and the second
        // fills 3 to 4. An empty cursor gives a zero-length array.
        for( int i = 0; i < blobList.size(); i++ ) {
            byte[] b = blobList.get(i);
            System.arraycopy( b, 0, result, offset, b.length);
            offset += b.length;
        }

        return result;
    }


    @Override
    public Object b(JsonReader reader) throws IOException {
        reader.beginObject();
        String str = null;
        byte[] cstr = null;
        // Keys other than filename and contents are skipped; if a key repeats, its last value
        // wins.
        while (reader.hasNext()) {
            String nxName0 = reader.nextName();
            if( !nxName0.equals("filename") ) {

                if ( nxName0.equals("contents") ) {
                    String b64data = reader.nextString();
                    byte[] bs = Base64.decode( b64data, Base64.NO_WRAP);
                    cstr = bs;
                    Objects.requireNonNull(cstr, "Null contents");
                } else {
                    reader.skipValue();
                }

            } else {
                str = reader.nextString();

                Objects.requireNonNull(str, "Null filename");
            }
        }

        reader.endObject();
        // Collects the name of each missing field, so an object with only a filename fails with
        // "Missing required properties: contents".
        String str2 = "";
        if (str == null) {
            str2 = str2 + " filename";
        }
        if (cstr == null) {
            str2 = str2 + " contents";
        }
        if (str2.isEmpty()) {
            return new m9.f_2(str, cstr, null);
        }

        throw new IllegalStateException("Missing required properties:" + str2);
    }

    public static final BlobFileAdapter BLOB_CONCATENATOR = new BlobFileAdapter();
    public static final BlobFileAdapter INSTALLATION_LOGGER = new BlobFileAdapter();
    public static final BlobFileAdapter JSON_FILE_READER = new BlobFileAdapter();
}
