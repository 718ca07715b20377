// Stand-in for the video engine (obfuscated com.ss.ttvideoengine.i; the vendor engine is not available): plays
// the URL or local file it is given through android.media.MediaPlayer and reports playback and load state,
// preparation, first frame, size, buffering, completion and errors to its listener; position, duration,
// watched time and buffered percent are read from it; speed comes from PlaybackParams. Each play session
// ends with one event in VideoEventManager.
package com.ss.ttvideoengine;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.log.VideoEventManager;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays only a URL or file path given with d or f, through android.media.MediaPlayer. Unlike the
 * vendor engine, which can fetch play URLs for a video id with the auth token from c, this stub
 * never reads the token. A play call with only a video id set therefore ends in an error report.
 */
public class i {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    public static final int LOAD_STATE_PLAYABLE = 1;
    public static final int LOAD_STATE_STALLED = 2;
    public static final int LOAD_STATE_ERROR = 3;

    private final Context context;
    private final int playerType;
    private PlayerStateListener listener;
    private MediaPlayer player;
    private SurfaceHolder surfaceHolder;
    private SourceConfig sourceConfig;
    private final Map<Integer, Integer> intOptions = new HashMap<>();
    private String videoId;
    private String url;
    private String token;
    private String tag;
    private float speed = 1f;
    private int startTime;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private boolean prepared;
    private boolean startWhenPrepared;
    private int bufferPercent;
    private long watched;
    private long playingSince = -1;
    private String lastError;

    public i(Context context, int playerType) {
        this.context = context;
        this.playerType = playerType;
    }

    /** setListener */
    public void a(PlayerStateListener listener) {
        this.listener = listener;
    }

    /** setVideoID */
    public void a(String videoId) {
        this.videoId = videoId;
    }

    /** setPlayAuthToken: kept with the session; the stand-in plays plain sources */
    public void c(String token) {
        this.token = token;
    }

    /** setLocalURL */
    public void d(String localPath) {
        setSource(localPath);
    }

    /** setDirectURL */
    public void f(String directUrl) {
        setSource(directUrl);
    }

    /** setTag */
    public void e(String tag) {
        this.tag = tag;
    }

    /** setIntOption */
    public void a(int key, int value) {
        // Options are only stored in this stub and none of them changes playback, unlike the
        // vendor engine, where integer options steer the player.
        intOptions.put(key, value);
    }

    /** setDataSource: the app's settings for this player */
    public void a(SourceConfig config) {
        sourceConfig = config;
    }

    /** setStartTime in ms, used by the next prepare */
    public void c(int startTimeMs) {
        startTime = startTimeMs;
    }

    public void a(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (player != null) {
            player.setDisplay(holder);
        }
    }

    public void a(PlaybackParams params) {
        speed = params.getSpeed() > 0 ? params.getSpeed() : 1f;
        applySpeed();
    }

    private void setSource(String source) {
        if (player != null) {
            endSession();
        }
        url = source;
    }

    /** play: prepares the source if needed, then starts */
    public void b() {
        if (player != null && prepared) {
            startPlayer();
            return;
        }
        startWhenPrepared = true;
        if (player != null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            fail(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0, "no source for video " + videoId);
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != player) {
                    return;
                }
                prepared = true;
                if (startTime > 0) {
                    mp.seekTo(startTime);
                }
                if (listener != null) {
                    listener.b(i.this);
                }
                setLoadState(LOAD_STATE_PLAYABLE);
                if (startWhenPrepared) {
                    startPlayer();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != player) {
                    return;
                }
                stopClock();
                setPlaybackState(PLAYBACK_STATE_STOPPED);
                if (listener != null) {
                    listener.d(i.this);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == player) {
                    fail(what, extra, "player error");
                }
                return true;
            }
        });
        player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (mp != player) {
                    return false;
                }
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    setLoadState(LOAD_STATE_STALLED);
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    setLoadState(LOAD_STATE_PLAYABLE);
                }
                if (listener != null) {
                    listener.c(i.this, what);
                }
                return false;
            }
        });
        player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                if (mp != player) {
                    return;
                }
                bufferPercent = percent;
                if (listener != null) {
                    listener.d(i.this, percent);
                }
            }
        });
        player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                if (mp == player && listener != null) {
                    listener.a(i.this, width, height);
                }
            }
        });
        try {
            String source = url.startsWith("file://") ? url.substring("file://".length()) : url;
            player.setDataSource(source);
            if (surfaceHolder != null) {
                player.setDisplay(surfaceHolder);
            }
            if (listener != null) {
                listener.c(i.this);
            }
            player.prepareAsync();
        } catch (Exception e) {
            fail(MediaPlayer.MEDIA_ERROR_IO, 0, String.valueOf(e));
        }
    }

    private void startPlayer() {
        startWhenPrepared = false;
        player.start();
        applySpeed();
        if (playingSince < 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
        boolean first = playbackState == PLAYBACK_STATE_STOPPED;
        setPlaybackState(PLAYBACK_STATE_PLAYING);
        if (first && listener != null) {
            listener.a(this);
        }
    }

    private void applySpeed() {
        if (player != null && prepared) {
            player.setPlaybackParams(new android.media.PlaybackParams().setSpeed(speed));
        }
    }

    /** pause */
    public void k() {
        startWhenPrepared = false;
        if (player != null && prepared && playbackState == PLAYBACK_STATE_PLAYING) {
            player.pause();
            stopClock();
            setPlaybackState(PLAYBACK_STATE_PAUSED);
        }
    }

    /** resume after pause */
    public void l() {
        if (playbackState == PLAYBACK_STATE_PAUSED) {
            b();
        }
    }

    /** release: ends the session and frees the player */
    public void f() {
        endSession();
    }

    /** seek to ms; the callback tells whether the player took it */
    public void a(int timeMs, final h_2 callback) {
        if (player == null || !prepared) {
            startTime = timeMs;
            if (callback != null) {
                callback.a(false);
            }
            return;
        }
        player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {
                mp.setOnSeekCompleteListener(null);
                if (callback != null) {
                    callback.a(true);
                }
            }
        });
        player.seekTo(timeMs);
    }

    /** playback state: 0 stopped, 1 playing, 2 paused, 3 error */
    public int p() {
        return playbackState;
    }

    /** current position in ms */
    public int r() {
        return player != null && prepared ? player.getCurrentPosition() : 0;
    }

    /** duration in ms, 0 before prepared */
    public int n() {
        return player != null && prepared ? player.getDuration() : 0;
    }

    /** time spent playing in this session, in ms */
    public int o() {
        long total = watched;
        if (playingSince >= 0) {
            total += SystemClock.elapsedRealtime() - playingSince;
        }
        return (int) total;
    }

    /** buffered percent of the source; a local file is all there */
    public int s() {
        return url != null && !url.contains("://") ? 100 : bufferPercent;
    }

    private void stopClock() {
        if (playingSince >= 0) {
            watched += SystemClock.elapsedRealtime() - playingSince;
            playingSince = -1;
        }
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            playbackState = state;
            if (listener != null) {
                listener.a(this, state);
            }
        }
    }

    private void setLoadState(int state) {
        if (listener != null) {
            listener.b(this, state);
        }
    }

    private void fail(int what, int extra, String description) {
        lastError = what + ":" + extra;
        stopClock();
        setPlaybackState(PLAYBACK_STATE_ERROR);
        setLoadState(LOAD_STATE_ERROR);
        if (listener != null) {
            listener.a(new com.ss.ttvideoengine.h.b(what, extra, description));
        }
    }

    private void endSession() {
        MediaPlayer old = player;
        if (old == null) {
            return;
        }
        stopClock();
        JSONObject event = new JSONObject();
        try {
            event.put("log_type", "video_play");
            event.put("tag", tag);
            event.put("vid", videoId);
            event.put("player_type", playerType);
            event.put("duration", n());
            event.put("watch_duration", watched);
            event.put("error", lastError);
        } catch (JSONException ignored) {
        }
        player = null;
        prepared = false;
        startWhenPrepared = false;
        watched = 0;
        lastError = null;
        old.release();
        setPlaybackState(PLAYBACK_STATE_STOPPED);
        VideoEventManager.instance.addEvent(event);
    }
}
