package standin;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.IntConsumer;

/**
 * Shared by the SDK stand-ins in stubs/: they answer later on the main looper, as the SDKs do, and
 * an ad loads while the device is online and fails while it is offline. Only a test's own call sets
 * noFill or closeEarly.
 */
public final class StandIn {
    public static final int NETWORK_ERROR = 2;
    public static final int NO_FILL = 3;

    /** The next this many ad loads answer "no fill". */
    public static int noFill = 0;
    /** While set, the user closes rewarded ads before their end. */
    public static boolean closeEarly = false;

    private StandIn() {
    }

    public static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static boolean online(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Loads an ad asked for now: done hears later 0 when it is filled, else NETWORK_ERROR or
     * NO_FILL.
     */
    public static void load(Context context, IntConsumer done) {
        int error = !online(context) ? NETWORK_ERROR : noFill > 0 ? NO_FILL : 0;
        if (error == NO_FILL) noFill--;
        later(() -> done.accept(error));
    }
}
