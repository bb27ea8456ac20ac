/*
 * Static, process-wide holder for screen size, per-network ad flags, an interstitial frequency
 * range and one shared Google Mobile Ads interstitial. setInters must run before load, loaded or
 * showAd2, because those methods call the interstitial stored by setInters. The listener attached
 * in setInters records load success or failure in flags that isLoaded and isError report. Closing
 * an ad starts the next load, and setAdsNull drops the instance until setInters runs again.
 */
package cn.selroren.etq.helper;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class MyHelper {
    public static final String MOBILE_ADS = "ca";

    private static int screenW,screenH;

    private static int interMin,interMax;
    private static int nativeRan;
    private static InterstitialAd inters;

    /**
     * Converts dp to pixels with the context's display metrics; the int cast truncates, so 3 dp at
     * density 1.5 gives 4.5 and returns 4.
     */
    public static int dp_Px(Context ctx,int dp){
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, ctx.getResources().getDisplayMetrics());
    }

    /**
     * Returns a random integer from x to y inclusive: nextInt(y - x + 1) yields 0..y-x, then x is
     * added. For example, x=2 and y=5 call nextInt(4) and give 2..5. If y < x the bound is not
     * positive and nextInt throws. A new Random is made on each call.
     */
    public static int randomNum(int x, int y){
        Random r = new Random();
        return r.nextInt((y - x) + 1) + x;
    }

    public static void setScreenW(int val){screenW=val;}
    public static int getScreenW(){return screenW;}

    public static void setScreenH(int val){screenH=val;}
    public static int getScreenH(){return screenH;}

    //operator
    private static boolean startappOn;
    public static boolean getStartappOn(){return startappOn;}
    public static void setStartappOn(boolean val){startappOn=val;}

    //STAP START
    private static boolean stap_in,stap_bnr,stap_int,stap_out,stap_native;

    public static boolean getStap_in(){return stap_in;}
    public static void setStap_in(boolean val){stap_in=val;}

    public static boolean getStap_bnr(){return stap_bnr;}
    public static void setStap_bnr(boolean val){stap_bnr=val;}

    public static boolean getStap_int(){return stap_int;}
    public static void setStap_int(boolean val){stap_int=val;}

    public static boolean getStap_out(){return stap_out;}
    public static void setStap_out(boolean val){stap_out=val;}

    public static boolean getStap_native(){return stap_native;}
    public static void setStap_native(boolean val){stap_native=val;}
    //STAP END

    //ADM START
    private static boolean adm_in,adm_bnr,adm_int,adm_out,adm_loaded,adm_error;

    public static boolean getAdm_in(){return adm_in;}
    public static void setAdm_in(boolean val){adm_in=val;}

    public static boolean getAdm_bnr(){return adm_bnr;}
    public static void setAdm_bnr(boolean val){adm_bnr=val;}

    public static boolean getAdm_int(){return adm_int;}
    public static void setAdm_int(boolean val){adm_int=val;}

    public static boolean getAdm_out(){return adm_out;}
    public static void setAdm_out(boolean val){adm_out=val;}

    // "0" disables; otherwise expects a "min-max" range
    public static void setIntersRandom(String val){
        // Zero for both bounds is the marker that getIntersRandom reads as disabled.
        if (val.equals("0")){
            interMin=0;
            interMax=0;
        }else {
            // For example, "3-7" stores 3 and 7. Text with no dash leaves only arr[0], so arr[1]
            // throws, and non-numeric parts make parseInt throw.
            String[] arr = val.split("-");
            interMin=Integer.parseInt(arr[0]);
            interMax=Integer.parseInt(arr[1]);
        }
    }
    public static int getIntersRandom(){
        if (interMin==0 && interMax==0){
            return 0;
        }else {
            // With the range 3-7 this returns any of 3, 4, 5, 6 or 7.
            return randomNum(interMin,interMax);
        }
    }
    public static void setNativeRandom(int val){nativeRan=val;}
    public static int getNativeRandom(){return nativeRan;}



    public static String getAdmIntersId(){
        return "ca-app-pub-0000000000000000/0000000000";
    }
    public static String getAdmBannerId(){
        return MOBILE_ADS;
    }
    public static String getAdmNativeId(){
        return MOBILE_ADS;
    }
    public static String getStapId(){
        return "20";
    }

    //-------------------------------- ADS -----------------

    public static void setInters(Context ctx,String adID){
        //adm
        inters = new InterstitialAd(ctx);
        // Replaces any interstitial already held in the shared field.
        inters.setAdUnitId(adID);

        try{
            inters.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // isLoaded reports this flag, and load clears it before each new request.
                    adm_loaded=true;
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // Requests the next ad as soon as one closes, so showAd2 has one ready later.
                    load();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Stays true until the next load call resets it.
                    adm_error = true;
                    super.onAdFailedToLoad(errorCode);
                }
            });
        }catch (Exception ex){

        }

    }
    public static void load(){
        // Skips the request while an ad is already ready. Both flags reset first, so they describe
        // only this request.
        if (!inters.isLoaded()) {
            adm_loaded=false;
            adm_error=false;
            AdRequest intReq = new AdRequest.Builder().build();
            inters.loadAd(intReq);
        }
    }
    public static boolean loaded(){
        // Asks the SDK directly, unlike isLoaded, whose flag is cleared only by load; the two can
        // differ.
        return inters.isLoaded();
    }
    public static boolean isLoaded(){
        return adm_loaded;
    }
    public static boolean isError(){
        return adm_error;
    }
    public static void showAd2(){
        // Shows the ad only when the interstitial flag is on and the ad is ready; otherwise it
        // does nothing.
        if (getAdm_int()){
            if (inters.isLoaded()){
                inters.show();
            }
        }
    }
    public static void setAdsNull(){
        // After this, setInters must run again before load, loaded or showAd2.
        if (inters!=null){
            inters=null;
        }
    }

}
