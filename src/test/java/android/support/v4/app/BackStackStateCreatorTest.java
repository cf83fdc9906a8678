/*
 * Checks that a back-stack state written to a parcel is rebuilt by BackStackStateCreator with its
 * name intact, and that the creator's arrays have the requested length.
 */
package android.support.v4.app;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BackStackStateCreatorTest {
	@Test
	public void rebuildsABackStackStateFromItsParcel() {
		BackStackRecord record = new BackStackRecord(new FragmentManagerImpl());
		record.add(new Fragment(), "f").addToBackStack("step");
		BackStackState saved = new BackStackState(record);
		Parcel parcel = Parcel.obtain();
		saved.writeToParcel(parcel, 0);
		// Rewinds the parcel so reading starts at the data just written.
		parcel.setDataPosition(0);
		BackStackState copy = (BackStackState) new BackStackStateCreator().createFromParcel(parcel);
		assertEquals("step", copy.mName);
		assertEquals(3, new BackStackStateCreator().newArray(3).length);
	}
}
