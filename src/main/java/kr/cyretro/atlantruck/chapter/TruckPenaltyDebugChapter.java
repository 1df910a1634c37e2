/*
 * Debug screen for three truck lane penalty strengths held in MgrConfig: default, user-selected
 * and U-turn. createRootView shows the current values in three text views and opens a picker
 * dialog for each on tap. A choice updates the text, writes the number into the matching config
 * field and then calls setTruckOptionPenalty, so that call sees the new value. The back arrow
 * sends navigator event 2.
 */
package kr.cyretro.atlantruck.chapter;

import navigation.AppNavigator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kr.cyretro.atlantruck.AtlanSmart;
import kr.cyretro.atlantruck.R;
import kr.cyretro.atlantruck.basechapter.BaseChapterActivity;
import kr.cyretro.atlantruck.mgrconfig.MgrConfig;

public class TruckPenaltyDebugChapter extends BaseChapterActivity {

    /**
     * One set of choices for all three dialogs; the picked index which gives the label, and
     * parsing it gives which + 1, so which = 2 yields "3" and a value of 3.
     */
    private CharSequence[] penaltyLevels = {"1","2","3","4","5"};
    private ImageView btnBack;

    private TextView defaultPenaltyText,userPenaltyText,uTurnPenaltyText;
    /**
     * Holds the penalty fields that the dialogs write and that createRootView reads for the first
     * display.
     */
    private MgrConfig config = MgrConfig.getInstance();
    public TruckPenaltyDebugChapter(int pageCount) {
        super(pageCount);
    }

    /**
     * Edits truckOptionDefaultPenalty; the text view and the config field change together, so they
     * agree.
     */
    private void showDefaultPenaltyDialog(){
        new AlertDialog.Builder(AtlanSmart.appContext,android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle("default차선 penalty 강도")
                .setItems(penaltyLevels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        defaultPenaltyText.setText(penaltyLevels[which]);
                        // The field is set before setTruckOptionPenalty runs, so that call sees
                        // the new value.
                        config.truckOptionDefaultPenalty = Integer.valueOf(penaltyLevels[which].toString());
                        MgrConfig.getInstance().setTruckOptionPenalty();
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * Edits truckOptionUTurnPenalty, shown in the truck_option3 view.
     */
    private void showUTurnPenaltyDialog(){
        new AlertDialog.Builder(AtlanSmart.appContext,android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle("U-Turn차선 penalty 강도")
                .setItems(penaltyLevels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        uTurnPenaltyText.setText(penaltyLevels[which]);
                        config.truckOptionUTurnPenalty = Integer.valueOf(penaltyLevels[which].toString());
                        MgrConfig.getInstance().setTruckOptionPenalty();
                    }
                })
                .setCancelable(true)
                .show();
    }

    /**
     * Edits truckOptionUserPenalty, shown in the truck_option2 view.
     */
    private void showUserPenaltyDialog(){
        new AlertDialog.Builder(AtlanSmart.appContext,android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
                .setTitle("사용차선택차선 penalty 강도")
                .setItems(penaltyLevels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        userPenaltyText.setText(penaltyLevels[which]);
                        config.truckOptionUserPenalty = Integer.valueOf(penaltyLevels[which].toString());
                        MgrConfig.getInstance().setTruckOptionPenalty();
                    }
                })
                .setCancelable(true)
                .show();
    }

    @Override
    public ViewGroup createRootView() {
        // Inflated with no parent; the base class gets it as rootView.
        rootView = (ViewGroup)LayoutInflater.from(AtlanSmart.appContext).inflate(R.layout.chapter_ex_debug, null);
        btnBack = (ImageView)rootView.findViewById(R.id.TOP_PREV);
        TextView title = (TextView)rootView.findViewById(R.id.TOP_TITLE);
        title.setText("디버그설정");

        // View mapping: truck_option1 holds the default, truck_option2 the user-selected and
        // truck_option3 the U-turn penalty.
        defaultPenaltyText = (TextView)rootView.findViewById(R.id.truck_option1);
        userPenaltyText = (TextView)rootView.findViewById(R.id.truck_option2);
        uTurnPenaltyText = (TextView)rootView.findViewById(R.id.truck_option3);

        // Shows the values already in config, so the screen opens with the current settings.
        defaultPenaltyText.setText(String.valueOf(config.truckOptionDefaultPenalty));
        userPenaltyText.setText(String.valueOf(config.truckOptionUserPenalty));
        uTurnPenaltyText.setText(String.valueOf(config.truckOptionUTurnPenalty));

        // Back sends navigator event 2; leaving the screen does not revert the chosen values.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { AppNavigator.getInstance().handleEvent(2); }
        });

        defaultPenaltyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDefaultPenaltyDialog();
            }
        });
        userPenaltyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUserPenaltyDialog();
            }
        });
        uTurnPenaltyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUTurnPenaltyDialog();
            }
        });
        return rootView;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void destroyView() {
        super.destroyView();
    }



}
