/*
 * Builds a screen with a header, a left navigation drawer and a body container, tints the header
 * and status bar from the saved colour choice, and handles the back button. onCreate inflates
 * activity_base, finds the drawer and the LeftPanel fragment, and makes the menu icon open or
 * close the drawer. Each opening calls LeftPanelSetup, which finds the drawer's menu rows and
 * attaches their navigation, share, rate and exit actions. Colour settings come from
 * AppPreferences, and onBackPressed checks the shared StaticData.ismain flag before its own
 * double-press exit logic.
 */
package com.obravio.liveinternetspedmetr;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class BaseActivity extends FragmentActivity {
    Typeface Customfont2;
    String colrCode;
    Typeface customfont1;
    Typeface customfont3;
    /**
     * Set by the first back press and cleared by a task posted 5000 ms later; while it is true,
     * the next back press exits.
     */
    private boolean doubleBackToExitPressedOnce;
    public ImageView drawer;
    TextView exit;
    LinearLayout footer;
    private FragmentManager fragmentManager;
    /**
     * Whether the saved header colour is applied; onCreate reads it with true as the default.
     */
    boolean isColor;
    private LinearLayout left_menu;
    LinearLayout ll_body;
    LinearLayout ll_check;
    LinearLayout ll_graph;
    LinearLayout ll_month;
    LinearLayout ll_more;
    LinearLayout ll_rate;
    LinearLayout ll_setting;
    LinearLayout ll_share;
    String locationAlias;
    String locationname;
    String loginName;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    public LeftPanel objLeftPanel;
    LinearLayout rl_header_global;
    TextView title;
    TextView tv_addtask;
    TextView tv_locname;
    TextView tv_logout;
    TextView tv_mytask;
    TextView tv_otherstask;
    TextView tv_reactivate_task;
    TextView tv_reschedule_task;
    TextView tv_task_crtd;
    String unitalis;
    TextView user_bu;
    Window window;
    /**
     * Created while the activity object is built on the main thread, so the back-press reset it
     * posts also runs there.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is hidden; the feature must be requested before setContentView, or the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The keyboard stays hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_base);
        // These lookups come after setContentView because findViewById searches the content view
        // that call installs.
        this.ll_body = (LinearLayout) findViewById(R.id.ll_body);
        this.rl_header_global = (LinearLayout) findViewById(R.id.rl_header_global);
        initViews();
        this.window = getWindow();
        // Clearing the translucent status flag and adding the draw-system-bar-backgrounds flag
        // lets setStatusBarColor take effect.
        this.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // This colour is a starting value; the saved colour choice below may replace it.
        this.window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
        this.fragmentManager = getSupportFragmentManager();
        this.fragmentManager.beginTransaction();
        this.objLeftPanel = (LeftPanel) this.fragmentManager.findFragmentById(R.id.fragmentLeft);
        this.mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        this.left_menu = (LinearLayout) findViewById(R.id.left_menu);
        this.mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);
        // The toggle gets the cross drawable and the open and close description strings, and it is
        // registered as the drawer listener so it receives the drawer's open and close events.
        this.mDrawerToggle = new ActionBarDrawerToggle(this, this.mDrawerLayout, R.drawable.cross, R.string.drawer_open, R.string.drawer_close) {
        };
        this.mDrawerLayout.setDrawerListener(this.mDrawerToggle);
        this.drawer = (ImageView) findViewById(R.id.iv_menu);
        this.drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is tested and toggled through the left_menu view here, while
                // onBackPressed uses the START gravity.
                if (BaseActivity.this.mDrawerLayout.isDrawerOpen(BaseActivity.this.left_menu)) {
                    BaseActivity.this.mDrawerLayout.closeDrawer(BaseActivity.this.left_menu);
                } else {
                    BaseActivity.this.mDrawerLayout.openDrawer(BaseActivity.this.left_menu);
                    // LeftPanelSetup runs after every opening, so the menu rows are found again
                    // and their click listeners replaced each time.
                    BaseActivity.this.LeftPanelSetup();
                }
            }
        });
        // With no saved value colouring is on, so a fresh install takes the colour branch.
        this.isColor = AppPreferences.readBoolean(this, AppPreferences.isColor, true);
        if (this.isColor) {
            // With no saved choice the code is "", which keeps the colorPrimary header set just
            // below.
            this.colrCode = AppPreferences.readString(this, AppPreferences.colorCode, "");
            // The defaults are applied first, so a code that matches none of the branches below
            // still leaves colorPrimary and colorPrimaryDark in place.
            this.rl_header_global.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            this.window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
            if (this.colrCode.isEmpty()) {
                this.rl_header_global.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                this.window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                // Every branch returns, so the two lines at the end of the method run only when
                // colouring is off.
                return;
            } else if (this.colrCode.equals("col_blue")) {
                this.rl_header_global.setBackgroundColor(getResources().getColor(R.color.noti_blue));
                this.window.setStatusBarColor(getResources().getColor(R.color.primary_dark_blue));
                return;
            } else if (this.colrCode.equals("col_cyan")) {
                this.rl_header_global.setBackgroundColor(getResources().getColor(R.color.noti_Cyan));
                this.window.setStatusBarColor(getResources().getColor(R.color.primary_dark_Cyan));
                return;
            } else if (this.colrCode.equals("col_purple")) {
                this.rl_header_global.setBackgroundColor(getResources().getColor(R.color.noti_purple));
                this.window.setStatusBarColor(getResources().getColor(R.color.primary_dark_purple));
                return;
            } else if (this.colrCode.equals("col_indi")) {
                this.rl_header_global.setBackgroundColor(getResources().getColor(R.color.noti_ndigo));
                this.window.setStatusBarColor(getResources().getColor(R.color.primary_dark_ndigo));
                return;
            } else if (this.colrCode.equals("col_def")) {
                this.rl_header_global.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                this.window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                return;
            } else {
                return;
            }
        }
        this.rl_header_global.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        this.window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    private void initViews() {
    }

    /**
     * The rows are looked up by id in the current content view, so the drawer layout must contain
     * every one of them, or setting a listener on a missing row fails with a NullPointerException.
     */
    public void LeftPanelSetup() {
        this.ll_check = (LinearLayout) findViewById(R.id.ll_check);
        this.ll_month = (LinearLayout) findViewById(R.id.ll_month);
        this.ll_graph = (LinearLayout) findViewById(R.id.ll_graph);
        this.ll_setting = (LinearLayout) findViewById(R.id.ll_setting);
        this.ll_share = (LinearLayout) findViewById(R.id.ll_share);
        this.ll_rate = (LinearLayout) findViewById(R.id.ll_rate);
        this.ll_more = (LinearLayout) findViewById(R.id.ll_more);
        this.exit = (TextView) findViewById(R.id.exit);
        // All three typefaces load the same asset font, and only customfont3 is applied here, to
        // the exit label.
        this.customfont1 = Typeface.createFromAsset(getAssets(), "Ruda-Regular.ttf");
        this.Customfont2 = Typeface.createFromAsset(getAssets(), "Ruda-Regular.ttf");
        this.customfont3 = Typeface.createFromAsset(getAssets(), "Ruda-Regular.ttf");
        this.exit.setTypeface(this.customfont3);
        this.ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.this, MainActivity.class);
                BaseActivity.this.startActivity(intent);
                // overridePendingTransition(0, 0) right after startActivity turns off the switch
                // animation; the other navigation rows do the same.
                BaseActivity.this.overridePendingTransition(0, 0);
            }
        });
        this.footer = (LinearLayout) findViewById(R.id.footer);
        this.footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity closes this activity and the activities below it in the task that
                // share its affinity, so the whole app stack goes.
                ActivityCompat.finishAffinity(BaseActivity.this);
            }
        });
        this.ll_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.this, Month.class);
                BaseActivity.this.startActivity(intent);
                BaseActivity.this.overridePendingTransition(0, 0);
            }
        });
        this.ll_graph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.this, Graph.class);
                // Graph receives the extra "future" with the value "Future".
                intent.putExtra("future", "Future");
                BaseActivity.this.startActivity(intent);
                BaseActivity.this.overridePendingTransition(0, 0);
            }
        });
        this.ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BaseActivity.this, SettingsActivity.class);
                BaseActivity.this.startActivity(intent);
                BaseActivity.this.overridePendingTransition(0, 0);
            }
        });
        this.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The shared text ends with this app's store listing, built from
                    // getPackageName(), and the chooser lets the user pick the sending app; any
                    // exception is only printed, and the transition override still runs.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\n If You Want To Have Control Over Internet Usage Is Your Phone And You Save All Your Money, Please Download It Now :\n\nhttps://play.google.com/store/apps/details?id=" + BaseActivity.this.getPackageName());
                    BaseActivity.this.startActivity(Intent.createChooser(shareIntent, "Choose One"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BaseActivity.this.overridePendingTransition(0, 0);
            }
        });
        this.ll_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Opens this package's store page through an ACTION_VIEW intent; unlike the other
                // rows, no transition override follows it.
                i.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + BaseActivity.this.getPackageName()));
                BaseActivity.this.startActivity(i);
            }
        });
        this.ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a developer page whose id is fixed in the URI, not derived from this
                // package.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"));
                BaseActivity.this.startActivity(intent);
                BaseActivity.this.overridePendingTransition(0, 0);
            }
        });
    }

    /**
     * Back handling in priority order. A pending return-to-main flag opens MainActivity, then an
     * open drawer closes, then two presses within 5 seconds exit.
     */
    @Override
    public void onBackPressed() {
        // The flag is cleared before starting MainActivity, so only one back press per flag set
        // redirects.
        if (StaticData.ismain) {
            StaticData.ismain = false;
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(0, 0);
        } else if (this.doubleBackToExitPressedOnce) {
            // A second press inside the 5-second window falls through to the default handling,
            // which finishes this activity.
            super.onBackPressed();
        } else {
            DrawerLayout mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
                // A press that only closes the drawer returns before the flag is armed, so it does
                // not count toward the double press.
                return;
            }
            // Example: a press at 0 s arms the flag and a press at 3 s exits, while a press at 6 s
            // finds the flag already cleared by the posted task and arms it again.
            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Press again to quit", Toast.LENGTH_SHORT).show();
            this.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseActivity.this.doubleBackToExitPressedOnce = false;
                }
            }, 5000L);
        }
    }
}
