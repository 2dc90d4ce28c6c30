/*
 * Drives the app through Robolectric as a phone would: each test starts the menu from the
 * package's launch intent and taps entries or buttons. It then checks the intent that was started
 * next instead of following it, and builds the next screen from that intent when a test needs it.
 * Levels run from 1 to 4 and map onto entries and arrays by the index level - 1. The level screen
 * reads the static state in Conss that the tap set, so openLevel relies on tapLevel running first.
 */
package com.cyvovik.xmas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Menu entries for levels 1 to 4, indexed by level - 1.
	 */
	private final int[] entries = {R.id.l1, R.id.l2, R.id.l3, R.id.l4};

	/** Starts the menu from the launcher intent, as the phone does. */
	private MainActivity launch() {
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the manifest's launcher activity is not MainActivity, so a changed entry point
		// is caught here.
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}

	/** Taps a level entry on a new menu. */
	private MainActivity tapLevel(int level) {
		MainActivity menu = launch();
		menu.findViewById(entries[level - 1]).performClick();
		return menu;
	}

	/** Starts the level screen from the intent that the menu sent when the level was tapped. */
	private second openLevel(int level) {
		// The tap only records the started intent and Robolectric does not run the next activity,
		// so it is built here from that intent.
		Intent next = shadowOf(tapLevel(level)).getNextStartedActivity();
		return Robolectric.buildActivity(second.class, next).setup().get();
	}

	private List<Intent> shortcutRequests() {
		// Only legacy launcher shortcut broadcasts count, and any other broadcast the app sends is
		// ignored.
		return shadowOf(app).getBroadcastIntents().stream()
				.filter(i -> "com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction()))
				.collect(Collectors.toList());
	}

	private String font(int id, MainActivity menu) {
		// Robolectric's shadow typeface keeps the asset path it was created from, and that path is
		// compared as the family name.
		return shadowOf(((TextView) menu.findViewById(id)).getTypeface()).getFontDescription().getFamilyName();
	}

	@Test
	public void menuShowsHeadingAndLevelTitlesInTheirFonts() {
		MainActivity menu = launch();
		assertEquals(menu.getString(R.string.heading), ((TextView) menu.findViewById(R.id.tv5)).getText().toString());
		assertEquals("font/DAEMONES.TTF", font(R.id.tv5, menu));
		int[] titles = {R.id.tv, R.id.tv1, R.id.tv2, R.id.tv3};
		for (int n = 0; n < 4; n++) {
			assertEquals("Level " + (n + 1), ((TextView) menu.findViewById(titles[n])).getText().toString());
			assertEquals("font/cfffc.ttf", font(titles[n], menu));
		}
	}

	@Test
	public void firstLaunchAsksForOneShortcutAndLaterLaunchesNone() {
		launch();
		List<Intent> requests = shortcutRequests();
		assertEquals(1, requests.size());
		Intent request = requests.get(0);
		assertEquals("Xmas", request.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent.ShortcutIconResource icon = request.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE);
		assertEquals(app.getResources().getResourceName(R.drawable.ic_launcher), icon.resourceName);
		Intent shortcut = request.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(Intent.ACTION_MAIN, shortcut.getAction());
		assertEquals(MainActivity.class.getName(), shortcut.getComponent().getClassName());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("isAppInstalled", false));

		// This launch runs in the same application, so the stored flag is seen and the broadcast
		// count stays at one.
		launch();
		assertEquals(1, shortcutRequests().size());
	}

	@Test
	public void tappingALevelStoresItOpensSecondAndFinishesTheMenu() {
		// Each pass builds a new menu, so the Conss values checked are those of the latest tap.
		for (int level = 1; level <= 4; level++) {
			MainActivity menu = tapLevel(level);
			assertEquals("level" + level, Conss.getLevels());
			assertEquals(String.valueOf(level), Conss.getLevelnum());
			assertEquals(second.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
			assertTrue(menu.isFinishing());
		}
	}

	@Test
	public void levelScreenShowsExactlyTheChosenLevelsPictures() {
		int[][] firstAndLast = {{R.drawable.a1, R.drawable.a71}, {R.drawable.b1, R.drawable.b46},
				{R.drawable.c1, R.drawable.c68}, {R.drawable.d1, R.drawable.d43}};
		// Expected picture counts per level, paired by index with the first and last drawable in
		// firstAndLast.
		int[] counts = {71, 45, 67, 43};
		for (int level = 1; level <= 4; level++) {
			second screen = openLevel(level);
			GridView grid = screen.findViewById(R.id.grid);
			int count = counts[level - 1];
			assertEquals(count, grid.getAdapter().getCount());
			assertEquals(count, Conss.mThumbIds.length);
			assertArrayEquals(firstAndLast[level - 1], new int[] {Conss.mThumbIds[0], Conss.mThumbIds[count - 1]});
			// A null convertView makes the adapter inflate a new row, so this checks that the last
			// position binds its own picture.
			ImageView last = grid.getAdapter().getView(count - 1, null, grid).findViewById(R.id.image);
			assertEquals(firstAndLast[level - 1][1], shadowOf(last.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void backButtonReturnsToTheMenu() {
		second screen = openLevel(2);
		screen.findViewById(R.id.button1).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
