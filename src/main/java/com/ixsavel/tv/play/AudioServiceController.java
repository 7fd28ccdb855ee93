/*
 * Proxies player commands from the app to AudioService over a binder and relays the service's
 * playback events to registered listeners. bindAudioService starts and binds the service once. On
 * connection it stores the service interface, registers mCallback with it and starts a
 * data-restore thread. Each command goes through remoteProcedureCall, which finds the same-named
 * method on IAudioPlayerService by reflection and returns a fixed default while unbound or on
 * failure. mCallback's events fan out to every IAudioPlayer in mAudioPlayer. unbindAudioService
 * removes the callback and drops the binder.
 */
package com.ixsavel.tv.play;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.ixsavel.tv.AudioPlayerCallback;
import com.ixsavel.tv.AudioPlayerCallbackStub;
import com.ixsavel.tv.AudioServiceStub;
import com.ixsavel.tv.IAudioPlayerService;
import com.ixsavel.tv.Media;
import com.ixsavel.tv.play.operator.PlayerDataRestoreRunnable;
import com.ixsavel.tv.play.interfaces.IAudioPlayer;
import com.ixsavel.tv.play.interfaces.IAudioPlayerControl;
import com.ixsavel.tv.util.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioServiceController implements IAudioPlayerControl {

	public static final String TAG = "TTFM/AudioServiceContoller >>> ";

	/**
	 * Single shared instance, created on the first getInstance call.
	 */
	private static AudioServiceController mInstance;

	/**
	 * Set in onServiceConnected and cleared on disconnect or unbind. Every command reads it, so
	 * commands issued before the connection arrives get their default values.
	 */
	IAudioPlayerService mAudioServiceBinder;
	/**
	 * Static, so it is shared across the process. It is true from a successful bindService call
	 * until unbindAudioService, not only while the service is connected.
	 */
	static boolean mIsBound = false;
	private ServiceConnection mAudioServiceConnection;

	/**
	 * Listeners notified of each service event; addAudioPlayer keeps duplicates out.
	 */
	private final List<IAudioPlayer> mAudioPlayer = new CopyOnWriteArrayList<IAudioPlayer>();

	public static AudioServiceController getInstance() {
		if (mInstance == null) {
			mInstance = new AudioServiceController();
		}
		return mInstance;
	}

	private AudioServiceController() {}

	/**
	 * Repeated calls do nothing while mIsBound is true, so only the first call, or the first one
	 * after unbindAudioService, binds again.
	 */
	public void bindAudioService(Context context) {
		Logger.warn(TAG + "bindAudioService" );
		if (context == null){
			Logger.warn(TAG + "bindAudioService with null Context.");
			return;
		}
		// The application context is used both to start and to bind the service, so the binding is
		// not tied to an Activity. unbindAudioService derives the same context to unbind.
		final Context mainContext = context.getApplicationContext();
		if (mIsBound == false) {
			Logger.warn(TAG + "bindAudioService start bind" );
			Intent intent = new Intent(mainContext, AudioService.class); 
            // Starting the service as well as binding it keeps it running after unbindService,
            // until it is stopped elsewhere.
            mainContext.startService(intent);
			mAudioServiceConnection = new ServiceConnection() {

				@Override
				public void onServiceDisconnected(ComponentName name) {
					// The binding stays: onServiceConnected comes again once the service is
					// restarted, and unbindAudioService still releases this connection.
					Logger.warn(TAG + "bindAudioService Service Disconnected");
					mAudioServiceBinder = null;
				}

				@Override
				public void onServiceConnected(ComponentName name,
						IBinder service) {
					// A connection that arrives after unbindAudioService has cleared mIsBound is
					// ignored, so no callback is registered on a released binding.
					if (mIsBound){
						Logger.warn(TAG + "bindAudioService Service Connected");
					mAudioServiceBinder = AudioServiceStub.asInterface(service);
					try {
						if (mAudioServiceBinder != null) {
							// Registers mCallback so the service's events reach updateBuffered,
							// updateCompletion and the other dispatchers.
							mAudioServiceBinder.addAudioCallback(mCallback);
						}
						// Runs on every connection, including after a service restart. It gets its
						// own thread because Android delivers onServiceConnected on the main
						// thread.
						new Thread(new PlayerDataRestoreRunnable()).start();// 还原数据
					} catch (RemoteException e) {
						e.printStackTrace();
					}
					}
				}
			};
			// mIsBound takes the result of bindService, so if the bind fails it stays false and
			// the next call tries again.
			mIsBound = mainContext.bindService(intent,
					mAudioServiceConnection, Context.BIND_AUTO_CREATE);
		}
	}

	public void unbindAudioService(Context context) {
		Logger.warn(TAG + "unbindAudioService");
		if (context == null){
			Logger.warn(TAG + "unbindAudioService with null Context. Ooops");
			return;
		}
		final Context mainContext = context.getApplicationContext();
		if (mIsBound == true) {
			Logger.warn(TAG + "unbindAudioService start unbind" );
			// Cleared first, so an onServiceConnected still pending for this connection does
			// nothing.
			mIsBound = false;
			try {
				if (mAudioServiceBinder != null) {
					// The callback is removed while the binder is still held. After the unbind and
					// the null below, the service can no longer be reached to remove it.
					mAudioServiceBinder.removeAudioCallback(mCallback);
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			}
			mainContext.unbindService(mAudioServiceConnection);
			mAudioServiceBinder = null;
			mAudioServiceConnection = null;
		}
	}

	/**
	 * Duplicates are ignored, so a listener gets each event once however often it registers.
	 */
	public void addAudioPlayer(IAudioPlayer p) {
		if (!mAudioPlayer.contains(p)) {
			mAudioPlayer.add(p);
		}
	}

	public void removeAudioPlayer(IAudioPlayer p) {
		if (mAudioPlayer.contains(p)) {
			mAudioPlayer.remove(p);
		}
	}
	
	/**
	 * These loops iterate a snapshot of the list, so a listener added or removed meanwhile, from
	 * another thread or from inside a callback, takes effect from the next event on.
	 */
	final void updateProgressAudioPlayer() {
		for (IAudioPlayer p : mAudioPlayer) {
			p.updateUI();
		}
	}

	final void updatePrepared() {
		for (IAudioPlayer p : mAudioPlayer) {
			p.prepared();
		}
	}
	
	final void updateStartPrepare() {
		for (IAudioPlayer p : mAudioPlayer) {
			p.startPrepare();
		}
	}

	final void updateStateCallback(int state) {
		for (IAudioPlayer p : mAudioPlayer) {
			p.updateState(state);
		}
	}

	final void updateBuffered(int percent) {
		for (IAudioPlayer p : mAudioPlayer) {
			p.bufferingUpdate(percent);
		}
	}

	final void updateCompletion() {
		for (IAudioPlayer p : mAudioPlayer) {
			p.completion();
		}
	}

	// 通过反射调用服务接口中的同名方法，调用失败时返回默认值
	private <T> T remoteProcedureCall(IAudioPlayerService stub, Class<T> returnType, T defaultValue, String methodName, Class<?>[] signature, Object[] args) {
		// A null stub (not bound yet, or disconnected) returns defaultValue without any call. The lookup
		// uses the exact name and parameter types, so the signature must match
		// IAudioPlayerService; null signature and args mean a no-argument method.
		if (stub != null) {
			try {
				Method m = IAudioPlayerService.class.getMethod(methodName, signature);
				// returnType only fixes T for the compiler. The cast is unchecked, so the value's
				// type is checked only where the caller uses it.
				return (T) m.invoke(stub, args);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				// Only remote failures get the named log line. Every failure falls through to
				// return defaultValue.
				if (e.getTargetException() instanceof RemoteException) {
					Logger.error(TAG, "remote procedure call failed: " + methodName + "()");
				}
				e.printStackTrace();
			}
		}
		return defaultValue;
	}
	
	/**
	 * Binder callback handed to the service. Each method forwards to the matching dispatcher
	 * above, which notifies every registered IAudioPlayer.
	 */
	final AudioPlayerCallback mCallback = new AudioPlayerCallbackStub() {
        @Override
        public void bufferingUpdate(int percent){
        	updateBuffered(percent);
        }

        @Override
        public void completion(){
        	updateCompletion();
        }

        @Override
        public void updateUI(){
        	updateProgressAudioPlayer();
        }

        @Override
        public void prepared(){
        	updatePrepared();
        }

        @Override
        public void startPrepare(){
        	updateStartPrepare();
        }

        @Override
        public void updateState(int state){
        	updateStateCallback(state);
        }
    };

	/**
	 * Commands without a result pass Void.class and null. Their signature arrays must match the
	 * interface's parameter types exactly, for example long.class here and not Long.class.
	 */
	@Override
	public void seekTo(long time) {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"seekTo",
				new Class<?>[]{long.class},
				new Object[] { time });
	}

	@Override
	public void load(List<Media> mediaList, int index) {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"load",
				new Class<?>[]{List.class, int.class},
				new Object[] { mediaList, index });
	}

	@Override
	public void remove(int index) {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"remove",
				new Class<?>[]{int.class},
				new Object[] { index });
	}

	@Override
	public void removeLocation(String location) {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"removeLocation",
				new Class<?>[]{String.class},
				new Object[] { location });
		
	}

	@Override
	public List<String> getMediaLocations() {
		// The raw List.class is passed as returnType, so T is inferred from the declared
		// List<String> return type without a check.
		return remoteProcedureCall(mAudioServiceBinder,
				List.class,
				null,
				"getMediaLocations",
				null,
				null);
	}

	@Override
	public String getCurrentMediaUrl() {
		return remoteProcedureCall(mAudioServiceBinder,
				String.class,
				null,
				"getCurrentMediaUrl",
				null,
				null);
	}

	/**
	 * Returns -1 while unbound or on failure. Here T is Integer, which is unboxed on return.
	 */
	@Override
	public int getCurrentMediaIndex() {
		return remoteProcedureCall(mAudioServiceBinder,
				int.class,
				-1,
				"getCurrentMediaIndex",
				null,
				null);
	}

	/**
	 * Returns false while unbound or on failure, so an unbound controller reads as not playing.
	 */
	@Override
	public boolean isPlaying() {
		return remoteProcedureCall(mAudioServiceBinder,
				boolean.class,
				false,
				"isPlaying",
				null,
				null);
	}

	@Override
	public boolean hasMedia() {
		return remoteProcedureCall(mAudioServiceBinder,
				boolean.class,
				false,
				"hasMedia",
				null,
				null);
	}

	@Override
	public boolean hasNext() {
		return remoteProcedureCall(mAudioServiceBinder,
				boolean.class,
				false,
				"hasNext",
				null,
				null);
	}

	@Override
	public boolean hasPrevious() {
		return remoteProcedureCall(mAudioServiceBinder,
				boolean.class,
				false,
				"hasPrevious",
				null,
				null);
	}

	@Override
	public String getTitle() {
		return remoteProcedureCall(mAudioServiceBinder,
				String.class,
				null,
				"getTitle",
				null,
				null);
	}

	@Override
	public String getTitlePrev() {
		return remoteProcedureCall(mAudioServiceBinder,
				String.class,
				null,
				"getTitlePrev",
				null,
				null);
	}

	@Override
	public String getTitleNext() {
		return remoteProcedureCall(mAudioServiceBinder,
				String.class,
				null,
				"getTitleNext",
				null,
				null);
	}

	/**
	 * Returns 0 while unbound or on failure, the same value as the start of a track.
	 */
	@Override
	public int getCurrentPosition() {
		return remoteProcedureCall(mAudioServiceBinder,
				int.class,
				0,
				"getCurrentPosition",
				null,
				null);
	}

	@Override
	public int getDuration() {
		return remoteProcedureCall(mAudioServiceBinder,
				int.class,
				0,
				"getDuration",
				null,
				null);
	}
	
	@Override
	public void play() {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"play",
				null,
				null);
	}

	@Override
	public void playIndex(int index) {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"playIndex",
				new Class<?>[]{int.class},
				new Object[] { index });
	}

	@Override
	public void pause() {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"pause",
				null,
				null);
	}

	@Override
	public void previous() {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"previous",
				null,
				null);
	}

	@Override
	public void stop() {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"stop",
				null,
				null);
	}

	@Override
	public void next() {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"next",
				null,
				null);
	}

	@Override
	public void reset() {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"reset",
				null,
				null);
	}

	@Override
	public String getPictureUrl() {
		return remoteProcedureCall(mAudioServiceBinder,
				String.class,
				null,
				"getPictureUrl",
				null,
				null);
	}

	@Override
	public String getSubTitle() {
		return remoteProcedureCall(mAudioServiceBinder,
				String.class,
				null,
				"getSubTitle",
				null,
				null);
	}

	@Override
	public void setSort(boolean sort) {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"setSort",
				new Class<?>[]{boolean.class},
				new Object[] { sort });
	}

	@Override
	public void setIsPlay(boolean isPlay) {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"setIsPlay",
				new Class<?>[]{boolean.class},
				new Object[] { isPlay });
	}

	@Override
	public void setSeekTime(long seekTime) {
		remoteProcedureCall(mAudioServiceBinder,
				Void.class,
				null,
				"setSeekTime",
				new Class<?>[]{long.class},
				new Object[] { seekTime });
	}

	@Override
	public int getMediaType() {
		return remoteProcedureCall(mAudioServiceBinder,
				int.class,
				0,
				"getMediaType",
				null,
				null);
	}

	@Override
	public int getNextMediaType() {
		return remoteProcedureCall(mAudioServiceBinder,
				int.class,
				0,
				"getNextMediaType",
				null,
				null);
	}

	/**
	 * Returns -1 while unbound or on failure, like getVodId below.
	 */
	@Override
	public int getAlbumId() {
		return remoteProcedureCall(mAudioServiceBinder,
				int.class,
				-1,
				"getAlbumId",
				null,
				null);
	}

	@Override
	public int getVodId() {
		return remoteProcedureCall(mAudioServiceBinder,
				int.class,
				-1,
				"getVodId",
				null,
				null);
	}

	public String getFrequency(){
		return remoteProcedureCall(mAudioServiceBinder,
				String.class,
				"",
				"getFrequency",
				null,
				null);
	}
}
