/*
 * Handles ad messages on the Handler's thread for the fragment it was built with: each known
 * message code logs events through the fragment's ad client and then starts an ACTION_VIEW intent
 * for a URL. Code 10011 takes every URL from the fragment's stored ad fields. Codes 10012 and
 * 10013 instead take the URL from msg.obj, so anyone sending those codes must attach an object
 * whose toString gives that URL.
 */
package ui.about.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.zaltanix.flutter.trash.ui.about.AboutFragment;

public class AboutFragmentHandler extends Handler {

    public final AboutFragment fragment;

    public AboutFragmentHandler(AboutFragment fragment)
    {
        this.fragment = fragment;
    }

    // Each case reports the ad events, then opens the target URL in a browser
    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);

        // These are the same numbers AdFetchCallback uses as action codes; any other what value is
        // ignored.
        switch (msg.what) {
        case 10011:
            // Logs two entries with the same event id, type 0 then type 1, and then tracks the
            // stored show URL and click URL.
            AboutFragment.getAdClient(fragment).reportAdLog(AboutFragment.getAdNumber(fragment), "06NWDSC101", 0, AboutFragment.getActionUrl(fragment));
            AboutFragment.getAdClient(fragment).reportAdLog(AboutFragment.getAdNumber(fragment), "06NWDSC101", 1, AboutFragment.getActionUrl(fragment));
            AboutFragment.getAdClient(fragment).trackAdStat(AboutFragment.getShowUrl(fragment));
            AboutFragment.getAdClient(fragment).trackAdStat(AboutFragment.getClickUrl(fragment));

            Uri uri = Uri.parse(AboutFragment.getActionUrl(fragment));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            fragment.startActivity(intent);

            break;
        case 10012:
            // msg.obj must not be null: calling toString on null throws before anything is logged
            // or opened.
            String gameUrl = msg.obj.toString();
            AboutFragment.getAdClient(fragment).reportAdLog(AboutFragment.getAdNumber(fragment), "06NWDSC103", 0, gameUrl);
            AboutFragment.getAdClient(fragment).reportAdLog(AboutFragment.getAdNumber(fragment), "06NWDSC103", 1, gameUrl);

            Uri gameUri = Uri.parse(gameUrl);
            Intent gameIntent = new Intent(Intent.ACTION_VIEW, gameUri);
            fragment.startActivity(gameIntent);

            break;
        case 10013:
            String storyUrl = msg.obj.toString();
            AboutFragment.getAdClient(fragment).reportAdLog(AboutFragment.getAdNumber(fragment), "1", 0, storyUrl);
            AboutFragment.getAdClient(fragment).reportAdLog(AboutFragment.getAdNumber(fragment), "1", 1, storyUrl);

            Uri storyUri = Uri.parse(storyUrl);
            Intent storyIntent = new Intent(Intent.ACTION_VIEW, storyUri);
            fragment.startActivity(storyIntent);

            break;
        default:
            break;
        }

    }
}
