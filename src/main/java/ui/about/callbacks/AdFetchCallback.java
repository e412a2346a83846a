/*
 * Receives the HTTP reply to an ad request made for an AboutFragment and passes a successful JSON
 * body to the fragment's handler, chosen by the action code given at construction. The body must
 * be a JSON object whose code field is 0. Otherwise, and on a transport failure or parse error,
 * the result is only logged and the fragment is not called. An action other than the three known
 * codes is silently ignored.
 */
package ui.about.callbacks;

import android.util.Log;

import com.zaltanix.flutter.trash.ui.about.AboutFragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AdFetchCallback implements Callback {

    public final AboutFragment fragment;
    public final int action;

    public AdFetchCallback(AboutFragment fragment, int action)
    {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onFailure(Call call, IOException e)
    {
        Log.e("[获取广告]", e.getMessage());

    }

    @Override
    public void onResponse(Call call, Response response) throws IOException
    {
        // Failed HTTP responses are closed unread, without a log.
        if (response.isSuccessful()) {
            try {

                JSONObject json = new JSONObject(response.body().string());
                // optInt returns 0 when code is missing, so a body without that field counts as
                // success.
                int code = json.optInt("code");
                if (code == 0) {

                    // The action values are the same numbers AboutFragmentHandler uses as message
                    // codes for the same three kinds of ad.
                    switch (action) {
                    case 10011:
                        AboutFragment.onAdListResponse(fragment, json);

                        break;
                    case 10013:
                        AboutFragment.onStoryAdResponse(fragment, json);

                        break;

                    case 10012:
                        AboutFragment.onGameAdResponse(fragment, json);

                        break;

                    default:
                        break;

                    }
                } else {
                    Log.e("[获取广告]", "失败，server error code：" + code);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("[获取广告]", e.getMessage());

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("[获取广告]", e.getMessage());

            }
        } else {
            response.close();
        }

    }
}
