package com.free.kbc.liveanswer;

import static com.free.kbc.liveanswer.LiveServer.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LiveAnswersTest {
    private static LiveServer server;
    private static int clients;
    private ActivityController<MainActivity> controller;

    @AfterClass
    public static void stopServer() throws Exception {
        server.stop();
    }

    @Before
    public void startApp() throws Exception {
        if (server == null) {
            server = new LiveServer();
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        server.awaitLines("client connected", ++clients);
    }

    @After
    public void closeApp() {
        controller.pause().stop().destroy();
    }

    private TextView view(int id) {
        return controller.get().findViewById(id);
    }

    @Test
    public void pushedQuestionShowsOnMainScreen() throws Exception {
        server.publish("/question", "{\"question_no\":3,\"answer\":\"पेरिस\",\"is_sure\":true,"
                + "\"contestant_name\":\"अमित\",\"today_answer\":\"Today answer based on application\",\"is_playing\":true}");
        waitFor(() -> "पेरिस".equals(view(R.id.tv_answer).getText().toString()));
        assertEquals("Question 3 (₹ 3,000)", view(R.id.tv_que).getText().toString());
        assertEquals("Contestant: अमित", view(R.id.tv_contestant).getText().toString());
        assertEquals("आज ऐप के आधार पर जवाब", view(R.id.tv_today_answer).getText().toString());
        assertEquals(View.GONE, view(R.id.tv_msg).getVisibility());
    }
}
