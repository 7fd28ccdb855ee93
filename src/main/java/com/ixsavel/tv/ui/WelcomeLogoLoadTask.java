/*
 * Downloads a splash image off the main thread and hands it to the welcome activity:
 * doInBackground fetches and decodes the first URL, then onPostExecute clears splashEnabled,
 * stores the bitmap and calls showSplashBitmapOf. A failure gives a null bitmap, which is still
 * stored and passed on.
 */
package com.ixsavel.tv.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class WelcomeLogoLoadTask extends AsyncTask<String, Integer, Bitmap> {
   final WelcomeActivity activity;

   WelcomeLogoLoadTask(WelcomeActivity activity) {
      this.activity = activity;
   }

   @Override
   protected Bitmap doInBackground(String... urls) {
      return loadBitmap(urls);
   }

   @Override
   protected void onPostExecute(Bitmap bitmap) {
      onBitmapLoaded(bitmap);
   }

   protected Bitmap loadBitmap(String... urls) {
      Bitmap bitmap = null;
      HttpURLConnection connection = null;
      try {
         // Only urls[0] is read; an empty array throws here, the exception is caught, and the
         // result is null.
         URL url = new URL(urls[0]);
         connection = (HttpURLConnection) url.openConnection();
         connection.connect();
         try (InputStream input = connection.getInputStream()) {
            bitmap = BitmapFactory.decodeStream(input);
         }
      } catch (Exception e) {
         bitmap = null;
      } finally {
         if (connection != null) {
            // This runs on every path, after try-with-resources has already closed the stream.
            connection.disconnect();
         }
      }
      return bitmap;
   }

   protected void onBitmapLoaded(Bitmap bitmap) {
      super.onPostExecute(bitmap);
      // With splashEnabled false, a later WelcomeTimeoutRunnable skips its gotoMain call.
      activity.splashEnabled = false;
      activity.splashBitmap = bitmap;
      WelcomeActivity.showSplashBitmapOf(activity, activity.splashBitmap);
   }
}
