package d.g.a.a.widget;

import android.os.Handler;

import com.zaltanix.flutter.trash.widget.VoicePlayingIcon;

/**
 * Handler on the creating thread's looper that belongs to one VoicePlayingIcon.
 */
public class VoicePlayingHandler extends Handler {
    public final VoicePlayingIcon icon;

    public VoicePlayingHandler(VoicePlayingIcon icon) {
        this.icon = icon;
    }
}
