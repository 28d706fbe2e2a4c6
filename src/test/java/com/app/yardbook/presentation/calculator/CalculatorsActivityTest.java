/*
 * Opens the calculators screen, types sizes and depth, and presses calculate. It reads the three
 * result fields as a single string. It then switches the spinner to the circle shape, whose radius
 * field becomes visible, and checks the rounded results again.
 */
package com.app.yardbook.presentation.calculator;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.yardbook.R;
import com.app.yardbook.testutil.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.app.yardbook.testutil.AppDriver.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The landscape calculators: the spinner picks the shape, its sizes and depth give the area and
 * the volumes.
 */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsActivityTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.setUp();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.tearDown();
    }

    /**
     * Joins area, cubic feet and cubic yards with single spaces, so one assertion covers all three
     * fields and their units.
     */
    private static String results(CalculatorsActivity activity) {
        return ((TextView) activity.findViewById(R.id.area)).getText() + " "
                + ((TextView) activity.findViewById(R.id.volumeCubicFeet)).getText() + " "
                + ((TextView) activity.findViewById(R.id.volumeCubicYards)).getText();
    }

    @Test
    public void aShapesSizesAndDepthGiveItsAreaAndVolumes() {
        CalculatorsActivity activity = Robolectric.buildActivity(CalculatorsActivity.class).setup().get();
        // Lets the main looper run so the spinner's initial selection and the form setup finish
        // before any typing.
        idle(100);
        ((EditText) activity.findViewById(R.id.editLength)).setText("10");
        ((EditText) activity.findViewById(R.id.editWidth)).setText("10");
        ((EditText) activity.findViewById(R.id.editDepth)).setText("6");
        activity.findViewById(R.id.btnCalculate).performClick();
        // The input is the same rectangle as in the calculator's unit test. The cubic yards 50 /
        // 27 = 1.851… is shown rounded to two decimals.
        assertEquals("100 sq ft 50 cu ft 1.85 cu yd", results(activity));

        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(2);
        // The spinner's selection callback is posted, so the looper has to run before the radius
        // field is shown.
        idle(100);
        assertTrue(activity.findViewById(R.id.editRadius).isShown());
        ((EditText) activity.findViewById(R.id.editRadius)).setText("2");
        ((EditText) activity.findViewById(R.id.editDepth)).setText("12");
        activity.findViewById(R.id.btnCalculate).performClick();
        // A radius of 2 gives 3.14 × 4 = 12.56 sq ft. At 12 in deep the volume is also 12.56 cu
        // ft, and 12.56 / 27 = 0.465…, shown as 0.47.
        assertEquals("12.56 sq ft 12.56 cu ft 0.47 cu yd", results(activity));
    }
}
