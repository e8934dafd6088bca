/*
 * Robolectric tests that launch the manifest's launcher activity and drive it through the drawer,
 * home cards, apply list, icon grid, wallpapers and icon request screen. Helpers cover the
 * recurring steps: clicking list rows and letting the main looper run, reading the toolbar title,
 * taking the next started intent, and reading row highlight colours. Tests that need installed
 * packages or launcher apps set up the shadow package manager before start(), so the screens built
 * from it see them.
 */
package renrelin.iconpack.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapterWrapper;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapterWrapper;
import com.uprui.iconpack.fragment.IconsFragment;
import com.uprui.iconpack.fragment.RequestIconsFragment;
import com.uprui.iconpack.fragment.WallpaperFragment;

import inoncohenapp.iconpacks9.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SampleActivityTest {
	private SampleActivity activity;

	/** Starts the manifest's launcher activity. */
	private void start() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Taking the class from the launch intent keeps the test tied to whichever activity the
		// manifest marks as the launcher; setup() drives it through create, start and resume.
		activity = (SampleActivity) Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
	}

	private View view(int id) {
		return activity.findViewById(id);
	}

	private String title() {
		return ((Toolbar) view(R.id.toolbar)).getTitle().toString();
	}

	private void click(int listId, int position) {
		((ListView) view(listId)).performItemClick(null, position, position);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private void clickItem(RecyclerView list, int position) {
		// Assumes the holder at that position is laid out; findViewHolderForAdapterPosition
		// returns null otherwise.
		list.findViewHolderForAdapterPosition(position).itemView.performClick();
	}

	private Fragment fragment() {
		return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
	}

	private Intent started() {
		// Each call takes one intent off the shadow's queue, so a second call returns the next
		// one, or null when none is left.
		return shadowOf(activity).getNextStartedActivity();
	}

	private void assertStore(String packageName) {
		Intent intent = started();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=" + packageName, intent.getDataString());
	}

	private int rowColor(int position) {
		ListView list = (ListView) view(R.id.navdrawer);
		// Builds a fresh row view for the position and reads its background colour; a transparent
		// row reads 0.
		return ((ColorDrawable) list.getAdapter().getView(position, null, list).getBackground()).getColor();
	}

	private StickyGridHeadersSimpleAdapterWrapper icons(View grid) {
		// The grid wraps the adapter twice; unwrapping reaches the wrapper that groups items under
		// headers.
		return (StickyGridHeadersSimpleAdapterWrapper) ((StickyGridHeadersBaseAdapterWrapper)
				((StickyGridHeadersGridView) grid).getAdapter()).getWrappedAdapter();
	}

	private MaterialDialog pick(int index) {
		// Selects an item in the latest dialog and confirms it with the positive button, as a user
		// would in a single-choice list.
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		dialog.setSelectedIndex(index);
		dialog.getActionButton(DialogAction.POSITIVE).performClick();
		return dialog;
	}

	@Test
	public void startsOnHome() throws Exception {
		start();
		assertEquals(activity.getString(R.string.theme_title), title());
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// The tint view is expected to be the decor view's last child.
		View tint = decor.getChildAt(decor.getChildCount() - 1);
		assertEquals(activity.getResources().getColor(R.color.status_bar_color), ((ColorDrawable) tint.getBackground()).getColor());
		assertEquals(7, ((RecyclerView) view(R.id.recycler_view)).getAdapter().getItemCount());
		for (int id : new int[] {R.id.google_music, R.id.google_game, R.id.google_movie, R.id.google_play_store}) {
			// Each floating icon must be visible and have a translate animation attached.
			assertTrue(view(id).isShown() && shadowOf(view(id)).getAnimations().get(0) instanceof TranslateAnimation);
		}
		assertTrue(view(R.id.muzei_card).isShown() && view(R.id.rate_card).isShown() && view(R.id.fabButton).isShown());
		assertEquals(5, ((ListView) view(R.id.navdrawer)).getCount());
		assertEquals(activity.getResources().getColor(R.color.menu_selected), rowColor(0));
		ListView bottom = (ListView) view(R.id.navdrawer_bottom);
		assertEquals("What's New", bottom.getItemAtPosition(1));
	}

	@Test
	public void drawerShowsEachSectionAndMarksItsRow() throws Exception {
		start();
		int[] titles = {R.string.theme_title, R.string.side_menu_apply, R.string.side_menu_view_icons,
				R.string.side_menu_wallpapers, R.string.side_menu_request_icons};
		Class<?>[] fragments = {null, null, IconsFragment.class, WallpaperFragment.class, RequestIconsFragment.class};
		// Walking from the last row back to the first makes every click a real change of section.
		// (i + 1) % 5 is the row selected before this click, which must lose its highlight; it
		// wraps to row 0 when i is 4.
		for (int i = 4; i >= 0; i--) {
			click(R.id.navdrawer, i);
			assertEquals(activity.getString(titles[i]), title());
			assertEquals(i == 0, view(R.id.home_content).isShown());
			assertEquals(i == 1, view(R.id.apply_content).isShown());
			// Home and apply are views in the activity layout, not fragments, so only rows 2 to 4
			// check the fragment class.
			assertTrue(i < 2 || fragments[i].isInstance(fragment()));
			assertEquals(activity.getResources().getColor(R.color.menu_selected), rowColor(i));
			assertEquals(0, rowColor((i + 1) % 5));
		}
	}

	@Test
	public void homeOpensStorePagesAndFabShowsApply() throws Exception {
		start();
		clickItem((RecyclerView) view(R.id.recycler_view), 1);
		assertStore("examplevendor.learnlanguages");
		view(R.id.muzei_card).performClick();
		assertStore("examplevendor.miui8");
		view(R.id.rate_card).performClick();
		assertStore(activity.getPackageName());
		view(R.id.fabButton).performClick();
		assertTrue(view(R.id.apply_content).isShown());
		assertEquals("Apply", title());
	}

	@Test
	public void bottomDrawerRatesAndShowsNewIcons() throws Exception {
		start();
		click(R.id.navdrawer_bottom, 0);
		assertStore(activity.getPackageName());
		click(R.id.navdrawer_bottom, 1);
		MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		StickyGridHeadersSimpleAdapterWrapper icons = icons(dialog.findViewById(R.id.added_icons_gridview));
		// The new-icons grid holds one category with two icons.
		assertEquals(1, icons.getNumHeaders());
		assertEquals(2, icons.getCount());
		assertEquals("file:///android_asset/change_log.html",
				shadowOf((WebView) dialog.findViewById(R.id.changelog_webview)).getLastLoadedUrl());
	}

	@Test
	public void donateListsAmountsAndToastsThePick() throws Exception {
		start();
		activity.showDonateDialog();
		// pick(2) chooses the third amount, and the toast repeats the chosen text.
		assertEquals(Arrays.asList("$1", "$3", "$5"), pick(2).getItems());
		assertEquals("$5", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backClosesDrawerThenShowsHomeThenFinishes() throws Exception {
		start();
		click(R.id.navdrawer, 2);
		DrawerLayout drawer = (DrawerLayout) view(R.id.drawer_layout);
		drawer.openDrawer(GravityCompat.START, false);
		activity.onBackPressed();
		// Sixty 16 ms frames, about one second, let the drawer's close animation settle;
		// computeScroll advances its scroller each frame.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			drawer.computeScroll();
		}
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));
		// The first back only closed the drawer and left the icons section in place; the second
		// returns home, and only the third finishes the activity.
		assertEquals(activity.getString(R.string.side_menu_view_icons), title());
		activity.onBackPressed();
		assertEquals(activity.getString(R.string.theme_title), title());
		assertTrue(view(R.id.home_content).isShown());
		assertFalse(activity.isFinishing());
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void applyListsInstalledFirstAndAppliesOrOpensStore() throws Exception {
		// A package from the launcher table is installed before start, so its card reads as
		// installed and comes first; the second card is a launcher that is not installed.
		PackageInfo apex = new PackageInfo();
		apex.packageName = "com.anddoes.launcher";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(apex);
		start();
		click(R.id.navdrawer, 1);
		RecyclerView list = (RecyclerView) view(R.id.launcher_list);
		assertEquals(4, list.getAdapter().getItemCount());
		clickItem(list, 0);
		Intent apply = started();
		assertEquals("com.anddoes.launcher.SET_THEME", apply.getAction());
		assertEquals(activity.getPackageName(), apply.getStringExtra("com.anddoes.launcher.THEME_PACKAGE_NAME"));
		clickItem(list, 1);
		assertStore("org.adw.launcher");
	}

	@Test
	public void iconsShowsEachCategoryUnderItsHeader() throws Exception {
		start();
		click(R.id.navdrawer, 2);
		View grid = fragment().getView();
		StickyGridHeadersSimpleAdapterWrapper icons = icons(grid);
		assertEquals(2, icons.getNumHeaders());
		// The first category holds two icons and the second holds four.
		assertEquals(2, icons.getCountForHeader(0));
		assertEquals(4, icons.getCountForHeader(1));
		assertEquals("Google", ((TextView) icons.getHeaderView(1, null, (ViewGroup) grid)).getText());
	}

	private int span() {
		return ((GridLayoutManager) ((WallpaperFragment) fragment()).wallpaperRecyclerView.getLayoutManager()).getSpanCount();
	}

	@Test
	public void wallpapersFollowStoredColumnsAndOpenSetAs() throws Exception {
		start();
		click(R.id.navdrawer, 3);
		assertEquals(2, span());
		assertTrue(view(R.id.menu_setting).isShown());
		view(R.id.menu_setting).performClick();
		// Index 2 of the column dialog stores 3 columns. The new count applies to the current grid
		// at once and is read again when the section reopens.
		pick(2);
		assertEquals(3, span());
		assertEquals(3, activity.getSharedPreferences("wallpaper_column", 0).getInt("wallpaper_column", 0));
		click(R.id.navdrawer, 3);
		assertEquals(3, span());
		clickItem(((WallpaperFragment) fragment()).wallpaperRecyclerView, 0);
		// The chooser wraps the real intent under EXTRA_INTENT.
		Intent setAs = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
		assertEquals("image/*", setAs.getType());
		click(R.id.navdrawer, 0);
		// The column setting button shows only in the wallpapers section.
		assertFalse(view(R.id.menu_setting).isShown());
	}

	@Test
	public void requestMailsPickedAppsOrSaysNonePicked() throws Exception {
		// Two fake launcher apps are registered for the same intent the fragment queries.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for (String name : new String[] {"Alpha", "Beta"}) {
			ResolveInfo app = new ResolveInfo();
			app.nonLocalizedLabel = name;
			app.activityInfo = new ActivityInfo();
			app.activityInfo.packageName = "com." + name;
			app.activityInfo.name = "com." + name + ".Main";
			shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(launcher, app);
		}
		start();
		click(R.id.navdrawer, 4);
		View send = fragment().getView().findViewById(R.id.request_send);
		send.performClick();
		assertEquals(activity.getString(R.string.request_none), ShadowToast.getTextOfLatestToast());
		assertNull(started());
		ListView list = (ListView) fragment().getView().findViewById(R.id.request_list);
		for (int i = 0; i < list.getCount(); i++) {
			// The list may hold other launcher entries from the environment, so rows are checked
			// by label.
			list.setItemChecked(i, list.getItemAtPosition(i).toString().matches("Alpha|Beta"));
		}
		send.performClick();
		Intent mail = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		// (?s) lets .* cross the blank lines between blocks; Alpha must come before Beta,
		// following the label sort.
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).matches(
				"(?s)Alpha\nComponentInfo\\{com.Alpha/com.Alpha.Main}.*Beta\nComponentInfo\\{com.Beta/com.Beta.Main}.*"));
	}
}
