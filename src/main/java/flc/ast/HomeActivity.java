/*
 * Builds the home screen. Six buttons share this activity as their click listener, and two
 * fragments share one container with only one shown at a time. Draw and My works start their
 * screens directly. Puzzle and Cartoon open the system content picker and continue in
 * onActivityResult, which turns the returned URIs into file paths. Those paths reach the next
 * screen through static fields rather than intent extras, so the fields must be set before
 * startActivity.
 */
package flc.ast;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.UriUtils;

import cszf.ttdm.dhyhh.R;

import flc.ast.activity.DrawActivity;
import flc.ast.activity.DrawCenterActivity;
import flc.ast.activity.PuzzleActivity;
import flc.ast.activity.ResultActivity;
import flc.ast.fragment.AvatarFragment;
import flc.ast.fragment.ExpressFragment;

import java.util.ArrayList;
import java.util.List;


/**
 * The launcher: the avatar and express tabs, and the entries Draw, My works, Puzzle and Cartoon.
 * Puzzle and Cartoon ask the system for pictures and hand their file paths to the screen.
 */
public class HomeActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Distinct request codes let onActivityResult tell the two picker launches apart.
     */
    private static final int REQUEST_PUZZLE = 1;
    private static final int REQUEST_CARTOON = 2;

    private final Fragment avatarFragment = new AvatarFragment();
    private final Fragment expressFragment = new ExpressFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        for (int id : new int[]{R.id.btnAvatarTab, R.id.btnExpressTab, R.id.btnDraw, R.id.btnWorks,
                R.id.btnPuzzle, R.id.btnCartoon}) {
            findViewById(id).setOnClickListener(this);
        }
        // Both fragments are added together with the express one hidden, so switching tabs only
        // shows and hides them and each keeps its views and state.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.homeContainer, avatarFragment)
                .add(R.id.homeContainer, expressFragment)
                .hide(expressFragment)
                .commit();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnAvatarTab || id == R.id.btnExpressTab) {
            boolean avatar = id == R.id.btnAvatarTab;
            getSupportFragmentManager().beginTransaction()
                    .show(avatar ? avatarFragment : expressFragment)
                    .hide(avatar ? expressFragment : avatarFragment)
                    .commit();
        } else if (id == R.id.btnDraw) {
            startActivity(new Intent(this, DrawActivity.class));
        } else if (id == R.id.btnWorks) {
            startActivity(new Intent(this, DrawCenterActivity.class));
        } else if (id == R.id.btnPuzzle || id == R.id.btnCartoon) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, id == R.id.btnPuzzle);
            startActivityForResult(intent, id == R.id.btnPuzzle ? REQUEST_PUZZLE : REQUEST_CARTOON);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one that returns no intent, does nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        List<String> paths = new ArrayList<>();
        ClipData clipData = data.getClipData();
        // A multiple selection comes back in ClipData, while a single pick may arrive only in
        // getData(), so both are checked, ClipData first.
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                paths.add(UriUtils.uri2File(clipData.getItemAt(i).getUri()).getPath());
            }
        } else if (data.getData() != null) {
            paths.add(UriUtils.uri2File(data.getData()).getPath());
        }
        // Returning on an empty list keeps either screen from starting without a path.
        if (paths.isEmpty()) {
            return;
        }
        if (requestCode == REQUEST_PUZZLE) {
            PuzzleActivity.listPath = paths;
            startActivity(new Intent(this, PuzzleActivity.class));
        } else if (requestCode == REQUEST_CARTOON) {
            // Cartoon uses only the first path even if several arrived, and isCamera is set false
            // for this route.
            ResultActivity.resultPath = paths.get(0);
            ResultActivity.isCamera = false;
            startActivity(new Intent(this, ResultActivity.class));
        }
    }
}
