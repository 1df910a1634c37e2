package kr.cyretro.atlantruck.basecontrol;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.config.AppPaths;

/**
 * A file picker for a dialog: lists the folders (ending in "/") and files of one folder, starting at
 * the app's external files folder. A tap on "../" or a folder opens it, a tap on a file selects it.
 * getFilePath() + getFileName() is the chosen file; getFileName() is "" until a file is tapped.
 */
public class PathPickerView extends ListView {
    private static final String PARENT = "../";

    private final ArrayAdapter<String> adapter;
    private File directory;
    private String fileName = "";

    public PathPickerView(Context context) {
        super(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        setAdapter(adapter);
        setChoiceMode(CHOICE_MODE_SINGLE);
        String start = AppPaths.externalPath != null ? AppPaths.externalPath : AppPaths.storageRoot;
        showDirectory(start != null ? new File(start) : context.getFilesDir());
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onEntryClicked(adapter.getItem(position), position);
            }
        });
    }

    private void onEntryClicked(String entry, int position) {
        if (PARENT.equals(entry)) {
            File up = directory.getParentFile();
            if (up != null) {
                showDirectory(up);
            }
        } else if (entry.endsWith("/")) {
            showDirectory(new File(directory, entry.substring(0, entry.length() - 1)));
        } else {
            fileName = entry;
            setItemChecked(position, true);
        }
    }

    private void showDirectory(File dir) {
        directory = dir;
        fileName = "";
        clearChoices();
        List<String> entries = new ArrayList<>();
        if (dir.getParentFile() != null) {
            entries.add(PARENT);
        }
        File[] files = dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                if (f.isDirectory()) {
                    entries.add(f.getName() + "/");
                }
            }
            for (File f : files) {
                if (f.isFile()) {
                    entries.add(f.getName());
                }
            }
        }
        adapter.clear();
        adapter.addAll(entries);
    }

    /** The folder on show, ending in the separator. */
    public String getFilePath() {
        String path = directory.getAbsolutePath();
        return path.endsWith(File.separator) ? path : path + File.separator;
    }

    /** The selected file's name in getFilePath(), or "" when none is selected. */
    public String getFileName() {
        return fileName;
    }
}
