/*
 * Exercises MyHelper under Robolectric: dp-to-pixel conversion, bounded random draws, parsing of
 * the interstitial range setting, and the interstitial ad cycle. Ad callbacks are posted to the
 * main Looper, so a load or show only takes effect once the looper is idled. The ad is configured
 * through static setInters before any load.
 */
package cn.selroren.etq.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MyHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "hdpi")
    public void dpBecomesWholePixelsTruncated() {
        // At hdpi density 1.5, 10 dp gives exactly 15 px, while 1 dp gives 1.5, cut down to 1.
        assertEquals(15, MyHelper.dp_Px(context, 10));
        assertEquals(1, MyHelper.dp_Px(context, 1));
    }

    @Test
    public void randomNumStaysWithinAndReachesBothBounds() {
        Set<Integer> seen = new TreeSet<>();
        // With 300 draws, missing one of three values is vanishingly unlikely, so the set shows
        // both bounds are inclusive.
        for (int i = 0; i < 300; i++) {
            seen.add(MyHelper.randomNum(3, 5));
        }
        assertEquals(Set.of(3, 4, 5), seen);
        assertThrows(IllegalArgumentException.class, () -> MyHelper.randomNum(5, 3));
    }

    @Test
    public void intersRandomIsZeroOrDrawnFromTheRange() {
        MyHelper.setIntersRandom("0");
        assertEquals(0, MyHelper.getIntersRandom());
        MyHelper.setIntersRandom("2-5");
        Set<Integer> seen = new TreeSet<>();
        for (int i = 0; i < 300; i++) {
            seen.add(MyHelper.getIntersRandom());
        }
        assertEquals(Set.of(2, 3, 4, 5), seen);
        // Only "0" may stand without a range; "7" is expected to fail on a missing second part.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> MyHelper.setIntersRandom("7"));
    }

    @Test
    public void interstitialLoadsIsShownAndTheNextLoads() {
        MyHelper.setInters(context, MyHelper.getAdmIntersId());
        MyHelper.load();
        // Runs the posted load callback that sets the loaded state.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyHelper.isLoaded());
        assertTrue(MyHelper.loaded());
        assertFalse(MyHelper.isError());

        MyHelper.setAdm_int(false);
        // With the flag false, showAd2 leaves the loaded ad in place.
        MyHelper.showAd2();
        assertTrue(MyHelper.loaded());

        MyHelper.setAdm_int(true);
        MyHelper.showAd2();
        // Showing clears loaded at once; the posted close callback then starts the next load, seen
        // after idling.
        assertFalse(MyHelper.loaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyHelper.loaded());
        assertTrue(MyHelper.isLoaded());
    }

    @Test
    public void interstitialFailsWithoutAdUnitIdAndNeedsSetInters() {
        // An empty ad unit id makes the posted load report a failure instead.
        MyHelper.setInters(context, "");
        MyHelper.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MyHelper.isError());
        assertFalse(MyHelper.isLoaded());

        MyHelper.setAdsNull();
        // After setAdsNull, setInters must run again before load can succeed.
        assertThrows(NullPointerException.class, MyHelper::load);
    }
}
