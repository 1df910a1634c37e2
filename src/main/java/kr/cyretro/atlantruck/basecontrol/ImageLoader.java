/*
 * Loads images from URLs into ImageViews through memory, disk and network tiers. displayImage
 * records in viewUrls the URL each view now wants and shows a BitmapCache hit at once. Otherwise
 * it shows a placeholder and hands the request, via an AsyncTask, to a five-thread pool. LoadTask
 * takes the disk copy or downloads it, decodes a downscaled bitmap, caches it by URL and posts a
 * DisplayTask to the view's activity UI thread. Both steps compare the request URL with viewUrls,
 * so a view reassigned to another URL ignores late results.
 */
package kr.cyretro.atlantruck.basecontrol;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.common.ImageUtils;

public class ImageLoader {

    FileCache diskCache;
    /**
     * Weak keys let views be collected without removal here. The synchronized wrapper is needed
     * because pool threads read the map while the UI thread writes it.
     */
    private Map<ImageView, String> viewUrls=Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    ExecutorService executor;

    public ImageLoader(Context context){
        diskCache=new FileCache(context);
        // Up to five loads run at once; further requests wait in the pool's queue.
        executor=Executors.newFixedThreadPool(5);
    }

    class DisplayTask implements Runnable {
        Bitmap bitmap;
        ImageRequest request;
        public DisplayTask (Bitmap bitmap, ImageRequest request) {
            this.bitmap = bitmap;
            this.request = request;
        }
        
        @Override
        public void run() {
        	// Here we need to check the View's URL after returning while his thread.
            // If this view need to be reused, then it's not worth touching it.
            if(isRequestStale(request)) {
            	return;
            }
            // A null bitmap means the download or decode failed, so the placeholder is shown
            // instead.
            if (bitmap != null) {
            	request.view.setImageBitmap(bitmap);
            	bitmap = null;
            }
            else {
                request.view.setImageDrawable(AtlanSmart.appContext.getResources().getDrawable(R.drawable.floating_login_bg01_n));
            }
        }
    }

    class LoadTask implements Runnable {
    	
        /** 이미지 요청에 대한 정보 (ImageView, Url) */
        ImageRequest request;
        
        LoadTask(ImageRequest request){
            this.request = request;
        }

        @Override
        public void run() {
            try{
		// Do not download if this is reusable.
                if (isRequestStale(request)){
                	return;
                }
                
                /** 이미지를 내려받고 ImageView에 설정할 정보 */
                Bitmap bmp = resolveBitmap(ImageLoader.this, request.url);
                // Stored even when null. The lookup then treats the empty reference as a miss and
                // removes it, so a failed URL is retried on the next request.
                BitmapCache.putByUrl(request.url, bmp);
                // Checked again because the download can take long and the view may have been
                // reassigned meanwhile.
                if (isRequestStale(request))
                    return;
                
                DisplayTask task = new DisplayTask(bmp, request);
                // The view's context must be an Activity; otherwise the cast throws and the
                // handler below only prints it.
                Activity a=(Activity)request.view.getContext();
                a.runOnUiThread(task);
            }catch(Throwable th){
                th.printStackTrace();
            }
        }
    }
    
    private class DownloadTask extends AsyncTask<Void, Void, Void>
    {
    	String url;
    	ImageView view;
    	
    	DownloadTask (String url, ImageView view) {
    		this.url = url;
    		this.view = view;
    	}
    	
    	
		@Override
		protected Void doInBackground(Void... params) {
			ImageRequest request=new ImageRequest(url, view);
	        executor.submit(new LoadTask(request));
	        return null;
		}
    }

    private void startDownload(String url, ImageView imgView) {
    	(new DownloadTask(url, imgView)).execute();
    }

    static Bitmap resolveBitmap(ImageLoader self, String url) {
        return self.downloadBitmap(url);
    }

    /** 최대 크기 정보 */
    private int maxDimension = 70;
    /**
     * Reads only the image bounds first, then picks a power-of-two sample size, halving until
     * either half-dimension drops below maxDimension. A 400x300 image with limit 70 halves to
     * 200x150 and then 100x75, so scale becomes 4 and the decoded bitmap is 100x75. A missing file
     * is the normal disk miss and returns null without logging.
     */
    private Bitmap decodeSampled(File f ){

        try
        {
            final int maxDimension=this.maxDimension;

            /** 이미지 크기만 읽기 */
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            int width = o.outWidth, height = o.outHeight;

            int width_tmp = width / 2, height_tmp = height / 2;
            int scale = 1;
            while (width_tmp >= maxDimension && height_tmp >= maxDimension)
            {
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }
            

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(f);
            Bitmap bitmap = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();
            return bitmap;
        } catch (FileNotFoundException e){
        } catch (IOException e) {
			e.printStackTrace();
		}
        return null;

    }

    /** 
     * Bitmap을 다운로드한다.
     * @param url Bitmap을 가져올 url
     * */
    private Bitmap downloadBitmap(String url){
        // The disk file is looked up by URL. If it exists and decodes, no network request is made.
        File f=diskCache.getFile(url);
        Bitmap b = decodeSampled(f);
        if(b!=null) return b;

        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            conn.setInstanceFollowRedirects(true);

            // Both streams are closed by try-with-resources, and the connection is always
            // disconnected, even when copying fails.
            try (InputStream is = conn.getInputStream();
                 OutputStream os = new FileOutputStream(f)) {
                ImageUtils.copyStream(is, os);
            } finally {
                conn.disconnect();
            }
            // Decoding from the written file applies the same downsampling as a disk hit.
            return decodeSampled(f);
        } catch (Exception ex) {
            ex.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
            // On an out-of-memory error, every in-memory bitmap reference is dropped to free
            // space, and null is returned.
            if((e instanceof OutOfMemoryError)) {
            	BitmapCache.clearAll();
            }
        }

        return null;
    }
    
    /** 비트맵을 표시할 Class */
    private class ImageRequest
    {
    	/** 다운로드 Bitmap Url */
    	public String url = null;
    	/** Bitmap을 설정할 Image View */
    	public ImageView view = null;
    	
    	public ImageRequest(String url, ImageView imageView)
    	{
    		this.url = url;
    		view = imageView;
    	}
    }
    
    /**
     * 지정 Url로부터 Bitmap을 설정하고 표시한다.
     * @param url
     * @param imageView
     */
    public void displayImage(String url, ImageView imageView){
    	// An empty URL shows the default image without any cache or download step.
    	if(url.equals("")) {
    		// 기본 이미지
    		imageView.setImageDrawable(AtlanSmart.appContext.getResources().getDrawable(R.drawable.floating_login_bg01_n));
            return;
    	}
    	/** 가져오고자 하는 Bitmap 주소 설정 */
        viewUrls.put(imageView, url);
        
        /** Bitmap을 가져온다 */
        Bitmap bitmap=BitmapCache.getBitmapByUrl(url);
        if(bitmap!=null){
        	imageView.setImageBitmap(bitmap);
        }else{
        	/** 메모리에 이미지가 없으면 다운로드를 시작한다. */
        	startDownload(url, imageView);
        	
        	/**다운로드 하면서 잠시 기본이미지로 설정*/
        	imageView.setImageDrawable(AtlanSmart.appContext.getResources().getDrawable(R.drawable.floating_login_bg01_n));
        }
    }

    /**
     * Clears the disk files and the shared in-memory tables; BitmapCache is static, so other users
     * of it lose their entries too.
     */
    public void clearCache() {
    	diskCache.clear();
    	BitmapCache.clearAll();
    }

    /** 뷰에 현재 요청된 Url이 요청의 Url과 다르면 true */
    boolean isRequestStale(ImageRequest request){
        // A view with no recorded URL also counts as stale.
        String uForView = viewUrls.get(request.view);
        if(uForView == null || !uForView.equals(request.url))
        	return true;
        return false;
    }
    
    /**
     * Affects only later decodes, since each decode reads the field once at its start.
     */
    public void setMaxDimension(int maxDimension){
        this.maxDimension = maxDimension;
    }
}
