/*
 * Drives the icon pack's main screen: a navigation drawer whose five upper entries switch between
 * a home panel, a launcher apply grid, and fragments for icons, wallpapers and icon requests, plus
 * a bottom list for rating and what's new. onCreate builds every view, sorts launcher entries so
 * installed ones come first, and starts a background thread that parses the drawable XML into
 * mNewList. The toolbar title doubles as shared state, since onBackPressed reads it to decide
 * whether the home panel is showing. Readers of mNewList must first call waitForNewIcons, which
 * joins the parsing thread.
 */
package renrelin.iconpack.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.melnykov.fab.FloatingActionButton;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;
import com.uprui.iconpack.adapter.ApplyContentAdapter;
import com.uprui.iconpack.adapter.HomeContentAdapter;
import com.uprui.iconpack.adapter.MenuAdapter;
import com.uprui.iconpack.adapter.MenuBottomAdapter;
import com.uprui.iconpack.adapter.StickyGridAdapter;
import com.uprui.iconpack.customview.ItemOffsetDecoration;
import com.uprui.iconpack.customview.RecyclerViewHeader;
import com.uprui.iconpack.fragment.IconsFragment;
import com.uprui.iconpack.fragment.RequestIconsFragment;
import com.uprui.iconpack.fragment.WallpaperFragment;
import com.uprui.iconpack.info.GridItem;
import com.uprui.iconpack.info.LauncherInfo;
import com.uprui.iconpack.info.MenuItemInfo;
import com.uprui.iconpack.util.RuiUtils;
import com.uprui.iconpack.util.SystemBarTintManager;

import inoncohenapp.iconpacks9.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ListIterator;

/**
 * Implements View.OnClickListener only for the two home cards; every other view gets its own
 * anonymous listener in onCreate.
 */
public class SampleActivity extends ActionBarActivity implements View.OnClickListener {	

	private DrawerLayout mDrawerLayout;
	private ListView mDrawerList;
	private ListView mDrawerListBottom;
	private ActionBarDrawerToggle drawerToggle;
	private Toolbar toolbar;
	
	/**
	 * Drawer adapter whose selected index is moved to the tapped position before the panel switch
	 * runs.
	 */
	private MenuAdapter adapter;
	private MenuBottomAdapter bottomAdapter;
	private List<MenuItemInfo> menuList;
	
	private List<String> menuListBottom;
	private ImageView wallpaperSettingColumn;
	
	private View homeContent;
	private RecyclerView applyList;
	private ApplyContentAdapter applyAdapter;
	private FloatingActionButton homeFabButton;
	private RecyclerView homeRecyclerView;
	private RecyclerViewHeader homeRecyclerViewHeader;
	private CardView muzeiCard;
	private CardView rateThemeCard;

	private ImageView gogMusic;
	private ImageView gogGame;
	private ImageView gogMovie;
	private ImageView gogPlayStore;
	private Animation anim;
	
	private View applyContent;
	
	/**
	 * Launcher entries for the apply grid, filled once in onCreate from indices 0 to 29 and then
	 * sorted with installed launchers first.
	 */
	private ArrayList<LauncherInfo> infos = new ArrayList<LauncherInfo>();
	
	private List<MenuItemInfo> recyclerList;
	
	/**
	 * Filled by parseNewIcons on parseThread; a reader on another thread sees the complete list
	 * only after waitForNewIcons returns, because Thread.join gives the joined thread's writes a
	 * happens-before edge.
	 */
	public List<GridItem> mNewList = new ArrayList<GridItem>();
	
	/**
	 * Started once in onCreate; waitForNewIcons joins it, so it must be started before any caller
	 * reaches that method.
	 */
	private Thread parseThread;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_sample);
		
        // Must run before anything asks ImageLoader for an image, which is why it comes right
        // after the layout is set.
        initImageLoader(this);
        
		//Translucent status bar with a SystemBarTintManager tint on KitKat and up
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}	
		SystemBarTintManager tintManager = new SystemBarTintManager(this);
		tintManager.setStatusBarTintEnabled(true);
		tintManager.setStatusBarTintResource(R.color.status_bar_color);
		
		// Paired with ButterKnife.unbind in onDestroy.
		ButterKnife.bind(this);	
		
		// Parsing the icon XML runs off the main thread so onCreate is not held up;
		// showWhatNewDialog and IconsFragment call waitForNewIcons before they read mNewList.
		parseThread = new Thread(new Runnable() {
			@Override
			public void run() {
				parseNewIcons();					
			}				
		});
		parseThread.start();
		
		//drawer
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.navdrawer);
		mDrawerListBottom = (ListView) findViewById(R.id.navdrawer_bottom);
		
		//toolbar
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		if (toolbar != null) {
			setSupportActionBar(toolbar);
			toolbar.setTitleTextColor(getResources().getColor(android.support.design.R.color.primary_text_default_material_dark));
		}
		
		wallpaperSettingColumn = (ImageView)findViewById(R.id.menu_setting);
		applyContent = this.findViewById(R.id.apply_content);
		applyList = (RecyclerView) applyContent.findViewById(R.id.launcher_list);
		GridLayoutManager applyManager = new GridLayoutManager(this, 2);
		applyList.setLayoutManager(applyManager);
		ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(this, R.dimen.launcher_item_offset);
		applyList.addItemDecoration(itemDecoration);
		// Indices 0 to 29 are all tried; any index whose LauncherInfo has an empty packageName is
		// dropped, so infos holds only entries that resolved to a package.
		for(int i=0; i<30; i++) {
			final LauncherInfo info = new LauncherInfo(SampleActivity.this, i);
			if(!info.packageName.equals("")){
				infos.add(info);
			}
		}
		
		// Puts installed entries before uninstalled ones and returns 0 for any two with the same
		// install state; because Collections.sort is stable, each group keeps its index order.
		// Example: indices 0 (not installed), 1 (installed), 2 (installed) sort to 1, 2, 0.
		Comparator<LauncherInfo> installedFirst = new Comparator<LauncherInfo>() {                        

            @Override
            public int compare(LauncherInfo lhs, LauncherInfo rhs) {
                int result = 0;
                if(lhs.isInstall && !rhs.isInstall) {
                    result = -1;
                } else if(!lhs.isInstall && rhs.isInstall) {
                    result = 1;
                } else if(lhs.isInstall && rhs.isInstall) {
                }
                return result;
            }
        };
		Collections.sort(infos, installedFirst);
		applyAdapter = new ApplyContentAdapter(this,infos);		
		applyList.setAdapter(applyAdapter);
		
		//set up home content.		
		homeContent = findViewById(R.id.home_content);
		
		gogMusic = (ImageView) findViewById(R.id.google_music);
		gogGame = (ImageView) findViewById(R.id.google_game);
		gogMovie = (ImageView) findViewById(R.id.google_movie);
		gogPlayStore = (ImageView) findViewById(R.id.google_play_store);	
		
		// One Animation instance is shared by the four icons so they slide in together; it is
		// replayed whenever the home panel is shown again from the drawer or the back key.
		anim = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_top_one);		
		gogMusic.startAnimation(anim);	
		gogGame.startAnimation(anim);	
		gogMovie.startAnimation(anim);
		gogPlayStore.startAnimation(anim);
		
		muzeiCard = (CardView) homeContent.findViewById(R.id.muzei_card);
		rateThemeCard = (CardView) homeContent.findViewById(R.id.rate_card);
		muzeiCard.setOnClickListener(this);
		rateThemeCard.setOnClickListener(this);
		
		// The field must hold a list before getHomeRecyclerList runs, because that method appends
		// to recyclerList itself and returns the same object.
		recyclerList = new ArrayList<MenuItemInfo>();
		recyclerList = getHomeRecyclerList();
		homeRecyclerView = (RecyclerView)homeContent.findViewById(R.id.recycler_view);
		homeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		homeRecyclerView.setAdapter(new HomeContentAdapter(this, recyclerList));
		homeRecyclerViewHeader = (RecyclerViewHeader) homeContent.findViewById(R.id.recycler_header);
		homeRecyclerViewHeader.attachTo(homeRecyclerView, true);		
		homeFabButton = (FloatingActionButton)homeContent.findViewById(R.id.fabButton);    	
		homeFabButton.attachToRecyclerView(homeRecyclerView);
		// Switches straight to the apply panel without changing the drawer selection or the
		// fragment area.
		homeFabButton.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				homeContent.setVisibility(View.GONE);
				applyContent.setVisibility(View.VISIBLE);
				toolbar.setTitle("Apply");
			}
		});
				
    	// The toggle is also registered as the DrawerListener so its indicator follows the drawer;
    	// onPostCreate and onConfigurationChanged keep it in step.
    	drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.theme_title, R.string.theme_title);
    	mDrawerLayout.setDrawerListener(drawerToggle);
    	// As with recyclerList, getMenuList appends to this field, so it must be assigned first.
    	menuList = new ArrayList<MenuItemInfo>();
    	menuList = getMenuList();
    	adapter = new MenuAdapter(this,menuList);
    	mDrawerList.setAdapter(adapter);  	
    	
    	// Marks the first entry, home, as selected at start.
    	adapter.setSelectIndex(0);
    	mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {	
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				adapter.setSelectIndex(position);
				adapter.notifyDataSetInvalidated();
				
				// Positions follow the order built in getMenuList (0 home, 1 apply, 2 icons, 3
				// wallpapers, 4 request icons), so reordering that list needs the same change
				// here. Panels 0 and 1 are views in the activity layout, while 2 to 4 replace
				// whatever is in fragment_layout.
				switch (position) {
					case 0:
						homeContent.setVisibility(View.VISIBLE);
						applyContent.setVisibility(View.GONE);
						wallpaperSettingColumn.setVisibility(View.GONE);
						mDrawerLayout.closeDrawer(GravityCompat.START);
						// The title set here is what onBackPressed compares against to treat the
						// screen as home.
						toolbar.setTitle(getResources().getString(R.string.theme_title));
						gogMusic.startAnimation(anim);	
						gogGame.startAnimation(anim);	
						gogMovie.startAnimation(anim);
						gogPlayStore.startAnimation(anim);
						break;
					case 1:
						applyContent.setVisibility(View.VISIBLE);
						homeContent.setVisibility(View.GONE);
						wallpaperSettingColumn.setVisibility(View.GONE);
						mDrawerLayout.closeDrawer(GravityCompat.START);
						toolbar.setTitle(getResources().getString(R.string.side_menu_apply));
						break;
					case 2:
						homeContent.setVisibility(View.GONE);
						applyContent.setVisibility(View.GONE);
						wallpaperSettingColumn.setVisibility(View.GONE);
						IconsFragment iconsfragment = new IconsFragment();
						FragmentTransaction iconsft = getSupportFragmentManager().beginTransaction();
						iconsft.replace(R.id.fragment_layout, iconsfragment);
						iconsft.commit();
						mDrawerLayout.closeDrawer(GravityCompat.START);
						toolbar.setTitle(getResources().getString(R.string.side_menu_view_icons));
						break;
					case 3:
						homeContent.setVisibility(View.GONE);
						applyContent.setVisibility(View.GONE);
						final WallpaperFragment wfragment = new WallpaperFragment();
						FragmentTransaction wft = getSupportFragmentManager().beginTransaction();
						wft.replace(R.id.fragment_layout, wfragment);
						wft.commit();
						wallpaperSettingColumn.setVisibility(View.VISIBLE);
						mDrawerLayout.closeDrawer(GravityCompat.START);					
						toolbar.setTitle(getResources().getString(R.string.side_menu_wallpapers));
						// The listener is set again on each visit to this entry, capturing the
						// newest wfragment, so the column choice reaches the fragment currently
						// shown.
						wallpaperSettingColumn.setOnClickListener(new View.OnClickListener() {							
							@Override
							public void onClick(View v) {
								SharedPreferences wPreferences = getSharedPreferences("wallpaper_column", Context.MODE_PRIVATE);
								// The stored value is a column count from 1 to 3, defaulting to 2;
								// the dialog index is count minus one, so a stored 2 preselects
								// item 1.
								int wallpaperColumn = wPreferences.getInt("wallpaper_column", 2);
								final SharedPreferences.Editor editor = wPreferences.edit();								
								new MaterialDialog.Builder(SampleActivity.this)									
										.title("Columns")
										.content(getResources().getString(R.string.wallpaper_column))
										.items(R.array.columns)
										.itemsCallbackSingleChoice(wallpaperColumn-1, new MaterialDialog.ListCallbackSingleChoice() {											
											@Override
											public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
												// Maps dialog index 0, 1, 2 to 1, 2, 3 columns,
												// saves the count and swaps the grid's layout
												// manager at once so the change shows without
												// reopening the screen. Any other index leaves the
												// saved value as it was, though commit still runs.
												switch (which) {
												case 0:
													editor.putInt("wallpaper_column", 1);
													wfragment.wallpaperRecyclerView.setLayoutManager(new GridLayoutManager(SampleActivity.this, 1));
													break;
												case 1:
													editor.putInt("wallpaper_column", 2);
													wfragment.wallpaperRecyclerView.setLayoutManager(new GridLayoutManager(SampleActivity.this, 2));
													break;
												case 2:
													editor.putInt("wallpaper_column", 3);
													wfragment.wallpaperRecyclerView.setLayoutManager(new GridLayoutManager(SampleActivity.this, 3));
													break;
												default:												
													break;
												}
												editor.commit();
												return true;
											}
										})
										.positiveText("OKAY")
										.theme(Theme.LIGHT)
										.show();
							}
						});
						break;
					case 4:
						homeContent.setVisibility(View.GONE);
						applyContent.setVisibility(View.GONE);
						wallpaperSettingColumn.setVisibility(View.GONE);
						mDrawerLayout.closeDrawer(GravityCompat.START);
						RequestIconsFragment requestIconsFragment = new RequestIconsFragment();
						FragmentTransaction reqft = getSupportFragmentManager().beginTransaction();
						reqft.replace(R.id.fragment_layout, requestIconsFragment);
						reqft.commit();
						toolbar.setTitle(getResources().getString(R.string.side_menu_request_icons));
						break;
					default:
						break;
					}
			}
		});
    	
    	menuListBottom = new ArrayList<String>();
    	menuListBottom = getMenuBottomList();
    	bottomAdapter = new MenuBottomAdapter(this, menuListBottom);
    	mDrawerListBottom.setAdapter(bottomAdapter);
    	mDrawerListBottom.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Positions follow getMenuBottomList: 0 is rate, which passes this app's own
				// package name to RuiUtils.openPlayStore, and 1 is what's new.
				switch (position) {
				case 0:
					String packageName = getPackageName();
					RuiUtils.openPlayStore(SampleActivity.this,packageName);
					break;
				case 1:
					showWhatNewDialog();
					break;
				case 3:
					showDonateDialog();
					break;
				default:
					break;
				}
			}
		});
	}
	
	/** Blocks until parseNewIcons, run on parseThread, has filled mNewList. */
	public void waitForNewIcons() {
		// If the waiting thread is interrupted, the trace is printed and the method returns
		// anyway, so mNewList may still be partial.
		try {
			parseThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Pull-parses R.xml.drawable: each category tag sets the title that the following item tags
	 * inherit, an item start tag creates a GridItem from its drawable attribute, and the item end
	 * tag keeps it only if that name resolves to a drawable in this package. Example: a category
	 * titled New Icons followed by an item with drawable foo adds GridItem("foo", "New Icons")
	 * when getIdentifier finds foo.
	 */
	protected void parseNewIcons() {
		String nameSpace = null; String title = ""; String drawableName = "";
		String name;
		final String thisPackageName = getPackageName();
		GridItem gridItem = null;

		try {
			XmlResourceParser parser = getResources().getXml(R.xml.drawable);
			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {

				case XmlPullParser.START_DOCUMENT:
					// Empties the list at document start so entries from an earlier parse are not
					// kept.
					mNewList.clear();
					break;
				case XmlPullParser.START_TAG:
					name = parser.getName();
					if (name.equals("category")) {
						title = parser.getAttributeValue(nameSpace, "title");
					} else if (name.equals("item")) {
						drawableName = parser.getAttributeValue(nameSpace,
								"drawable");
						gridItem = new GridItem(drawableName, title);
					}
					break;
				case XmlPullParser.END_TAG:
					name = parser.getName();
					// The null check means an end tag adds something only when it closes an item
					// that was opened.
					if (name.equals("item") && gridItem != null) {
						
						int resourceId = getResources().getIdentifier(
								gridItem.getDrawableName(), "drawable",
								thisPackageName);
						// getIdentifier returns 0 for an unknown name, so items whose drawable
						// does not exist are skipped without error.
						if (resourceId != 0) {
							gridItem.setResId(resourceId);
							mNewList.add(gridItem);
						}
						// Reset so a later stray end tag cannot add the same item twice.
						gridItem = null;
					}
					break;
				}
				eventType = parser.next();
			}
			parser.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}
	
	/**
	 * Builds the home list of other apps from a package name, image and label each; an entry is
	 * skipped when its packageName equals this app's, so the app never lists itself.
	 */
	private List<MenuItemInfo> getHomeRecyclerList() {
		
		MenuItemInfo item = new MenuItemInfo();
		item.packageName = "examplevendor.worldgenius";
		item.menuImage = getResources().getDrawable(R.drawable.app_home_pixelui);
		item.menuText = "UnFollower for instagram";
		if(!item.packageName.equals(getPackageName())){
			recyclerList.add(item);
		}
		item = new MenuItemInfo();
		item.packageName = "examplevendor.learnlanguages";
		item.menuImage = getResources().getDrawable(R.drawable.app_home_gold);
		item.menuText = "Learn Languages \u200b\u200b- Translate Words";
		if(!item.packageName.equals(getPackageName())){
			recyclerList.add(item);	
		}	
		item = new MenuItemInfo();
		item.packageName = "examplevendor.boomerang";
		item.menuImage = getResources().getDrawable(R.drawable.app_home_material_dream);
		item.menuText = "Boomerang For Instagram";
		if(!item.packageName.equals(getPackageName())){
			recyclerList.add(item);
		}
		item = new MenuItemInfo();
		item.packageName = "examplevendor.apkdownload";
		item.menuImage = getResources().getDrawable(R.drawable.app_home_peaceworld);
		item.menuText = "Zombies - Slide & Smash 2017";
		if(!item.packageName.equals(getPackageName())){
			recyclerList.add(item);											
		}	
		item = new MenuItemInfo();
		item.packageName = "examplevendor.youwin";
		item.menuImage = getResources().getDrawable(R.drawable.app_home_black_silver);
		item.menuText = "PAM - Places Around Me";
		if(!item.packageName.equals(getPackageName())){
			recyclerList.add(item);
		}
		item = new MenuItemInfo();
		item.packageName = "examplevendor.miui8";
		item.menuImage = getResources().getDrawable(R.drawable.app_home_animalunion);
		item.menuText = "MIUI 8 - Icon Pack";
		if(!item.packageName.equals(getPackageName())){
			recyclerList.add(item);
		}	

		item = new MenuItemInfo();
		item.packageName = "examplevendor.mazes";
		item.menuImage = getResources().getDrawable(R.drawable.app_home_win10colors);
		item.menuText = "Forces of Freedom - War World";
		if(!item.packageName.equals(getPackageName())){
			recyclerList.add(item);
		}
				
		return recyclerList;
	}
	
	/**
	 * Single-choice list over R.array.moneys with index 1 preselected; picking an item only shows
	 * its text in a Toast, since the switch has just a default branch.
	 */
	protected void showDonateDialog() {		
		new MaterialDialog.Builder(this)
		.title(getResources().getString(R.string.donate_introduction))
		.items(R.array.moneys)
		.itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
			@Override
			public boolean onSelection(MaterialDialog dialog, View view,
					int which, CharSequence text) {
				switch (which) {
				default:
					Toast.makeText(SampleActivity.this, text, Toast.LENGTH_SHORT).show();
					break;
				}
				return true;
			}
		})
		.positiveText("DONATE")
		.positiveColor(getResources().getColor(R.color.title_color))
		.theme(Theme.LIGHT)
		.show();
	}
	
	protected void showWhatNewDialog() {
		// The dialog is built before it is shown so its custom view can be searched for the grid
		// and the WebView.
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
				.title(getResources().getString(R.string.side_menu_what_new))
				.titleColor(getResources().getColor(R.color.title_color))
				.customView(R.layout.whats_new_content, false)
				.positiveText("OK")
				.positiveColor(getResources().getColor(R.color.title_color))
				.theme(Theme.LIGHT);
		MaterialDialog dialog = builder.build();

		StickyGridHeadersGridView iconsGrid = (StickyGridHeadersGridView) dialog
				.findViewById(R.id.added_icons_gridview);

		List<GridItem> newIcons = new ArrayList<GridItem>();
		// Blocks the calling thread until the background parse ends, so opening this dialog right
		// after launch can wait for the XML to finish.
		waitForNewIcons();
		ListIterator<GridItem> it = this.mNewList.listIterator();
		while (it.hasNext()) {
			GridItem gridItem = it.next();
			// Keeps only items whose category title equals New Icons; items from every other
			// category are left out of the grid.
			if (gridItem.getCategory().equals("New Icons")) {
				newIcons.add(gridItem);
			}
		}

		iconsGrid.setAdapter(new StickyGridAdapter(this, newIcons, iconsGrid));

		WebView changeLog = (WebView) dialog.findViewById(R.id.changelog_webview);
		// The changelog is loaded from a bundled asset with JavaScript enabled.
		changeLog.getSettings().setJavaScriptEnabled(true);
		changeLog.loadUrl("file:///android_asset/change_log.html");

		dialog.show();
	}
	
	/**
	 * Appends five entries to the menuList field, all with white text, and returns that same list;
	 * only the last entry also sets a divider color. Their order fixes the positions the drawer
	 * click switch relies on.
	 */
	private List<MenuItemInfo> getMenuList(){
		
		MenuItemInfo item = new MenuItemInfo();
		item.menuImage = getResources().getDrawable(R.drawable.app_ic_slide_home_dark);
		item.menuText = getResources().getString(R.string.side_menu_home);
		item.menuTextColor = Color.parseColor("#ffffff");
		menuList.add(item);
		
		item = new MenuItemInfo();
		item.menuImage = getResources().getDrawable(R.drawable.app_ic_slide_apply_dark);
		item.menuText = getResources().getString(R.string.side_menu_apply);
		item.menuTextColor = Color.parseColor("#ffffff");
		menuList.add(item);
		
		item = new MenuItemInfo();
		item.menuImage = getResources().getDrawable(R.drawable.app_ic_slide_icons_dark);
		item.menuText = getResources().getString(R.string.side_menu_view_icons);
		item.menuTextColor = Color.parseColor("#ffffff");
		menuList.add(item);
		
		item = new MenuItemInfo();
		item.menuImage = getResources().getDrawable(R.drawable.app_ic_slide_wallpaper_dark);
		item.menuText = getResources().getString(R.string.side_menu_wallpapers);
		item.menuTextColor = Color.parseColor("#ffffff");
		menuList.add(item);
			
		item = new MenuItemInfo();
		item.menuImage = getResources().getDrawable(R.drawable.app_ic_slide_request_dark);
		item.menuText = getResources().getString(R.string.side_menu_request_icons);
		item.menuTextColor = Color.parseColor("#ffffff");
		item.menuDividerColor = Color.parseColor("#b6b6b6");
		menuList.add(item);
				
		return menuList;
	}
	
	/**
	 * Appends two entries, rate then what's new, to the menuListBottom field; their order fixes
	 * the positions used by the bottom list click switch.
	 */
	private List<String> getMenuBottomList(){
		
		String s = getResources().getString(R.string.side_menu_rate);
		menuListBottom.add(s);
		
		s = getResources().getString(R.string.side_menu_what_new);
		menuListBottom.add(s);
				
		return menuListBottom;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        // The toggle gets the first chance so a tap on its indicator opens or closes the drawer;
        // otherwise the home item opens the drawer explicitly.
        if (drawerToggle.onOptionsItemSelected(item)) {
            result = true;
        } else {
            switch (item.getItemId()) {
                case android.R.id.home:
                    this.mDrawerLayout.openDrawer(GravityCompat.START);
                    result = true;
                    break;
                default:
                    result = super.onOptionsItemSelected(item);
                    break;
            }
        }

        return result;
    }
	
	@Override
    public void onBackPressed() {
        // Home is detected by the toolbar title equalling the theme_title string, so any code that
        // shows the home panel must also set that title.
        boolean homeChecker = toolbar.getTitle().equals(getResources().getString(R.string.theme_title));
        boolean drawerChecker = this.mDrawerLayout.isDrawerOpen(GravityCompat.START);

        // An open drawer is closed first; only with the drawer closed does back on home finish the
        // activity, and back anywhere else returns to the home panel and replays the icon
        // animation.
        if (drawerChecker) {
            this.mDrawerLayout.closeDrawer(GravityCompat.START);
        } else if (homeChecker) {
            finish();
        } else {
        	 homeContent.setVisibility(View.VISIBLE);
     		 applyContent.setVisibility(View.GONE);
     		 wallpaperSettingColumn.setVisibility(View.GONE);
    	     toolbar.setTitle(getResources().getString(R.string.theme_title));
     		 gogMusic.startAnimation(anim);	
     		 gogGame.startAnimation(anim);	
     		 gogMovie.startAnimation(anim);
     		 gogPlayStore.startAnimation(anim);
        }
    }
	
	@Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the toggle after the activity state is restored, so the indicator matches whether
        // the drawer is open.
        this.drawerToggle.syncState();
    }
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Forwarded so the toggle can update its indicator for the new configuration.
        this.drawerToggle.onConfigurationChanged(newConfig);
    }
		
	@Override
    public void onPause() {
        super.onPause();
    }
	
	@Override
    public void onResume() {
        super.onResume();
    }
	
	@Override
	public void onClick(View v) {	

		// Matches cards by view id; the first card opens a fixed package name and the second opens
		// this app's own package.
		if(v.getId() == muzeiCard.getId()) {
			String packageName = "examplevendor.miui8";
			RuiUtils.openPlayStore(this,packageName);
		} else if(v.getId() == rateThemeCard.getId()){
			String packageName = getPackageName();
			RuiUtils.openPlayStore(this,packageName);
		}
	}
	
	/**
	 * Sets six loader threads at priority NORM_PRIORITY - 2 = 3, a disk cache of 50 × 1024 × 1024
	 * = 52,428,800 bytes with MD5 file names, one size per image in the memory cache, and LIFO
	 * order so the most recently requested images load first.
	 */
	private void initImageLoader(Context context) {

		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPoolSize(6)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheSize(50 * 1024 * 1024)
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();

		ImageLoader.getInstance().init(config);
	}

}
