// Stand-in for the 360 game-center SDK: its container activity, which shows nothing here.
package com.qihoo.gamecenter.sdk.activity;

import android.app.Activity;

public class ContainerActivity extends Activity {
}
