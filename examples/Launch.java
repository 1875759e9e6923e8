package com.pellabex.attache;

import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MainActivity on a Robolectric device. Posts each line of the file named by -Dpage as
 * a page message, then prints every script the app sent to the page, in order.
 * mvn -q test -Dtest=Launch -Dpage=FILE [-Dinstaller=com.android.vending] [-Dplay.catalog=FILE]
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        MainActivity activity = Device.start(System.getProperty("installer")).get();
        for (String line : Files.readAllLines(Path.of(System.getProperty("page")))) {
            if (line.isBlank()) {
                continue;
            }
            Device.post(activity, line);
            JSONObject message = new JSONObject(line);
            Device.await(message.getLong("callback"), message.getLong("error"));
        }
        Device.idle();
        ShadowScriptWebView.scripts.forEach(System.out::println);
    }
}
