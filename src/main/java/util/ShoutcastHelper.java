package util;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.daldelin.R;

import java.io.InputStreamReader;
import java.util.List;

public class ShoutcastHelper {

    /**
     * Parses R.raw.radios as a JSON array of stations, in file order.
     */
    public static List<Shoutcast> loadShoutcasts(Context context) {
        InputStreamReader reader = new InputStreamReader(context.getResources().openRawResource(R.raw.radios));
        return new Gson().fromJson(reader, new TypeToken<List<Shoutcast>>(){}.getType());
    }
}
