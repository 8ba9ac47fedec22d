/*
 * Builds the home screen's tool menu and turns each choice into a media pick followed by an
 * editing screen. initViews fills meizis1 with eight tiles from parallel arrays and shows them
 * through ToneGridAdapter. A tap on a tile, or on one of the two shortcut rows handled by onClick,
 * opens a PictureSelector gallery. Each result callback takes the first picked item's path and
 * starts VideoRemarkActivity with an integer "from" code and "videoPath". The image tile is the
 * exception: it starts PicRemarkActivity with "picPath". The "from" code is the only thing that
 * tells the video tools apart.
 */
package com.zd.videoformat.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.zd.videoformat.PicRemarkActivity;
import com.zd.videoformat.R;
import com.zd.videoformat.VideoRemarkActivity;
import com.zd.videoformat.adapter.ToneGridAdapter;
import com.zd.videoformat.base.RxBaseFragment;
import com.zd.videoformat.bean.MeiziTu;
import com.zd.videoformat.pictureselect.GlideEngine;
import com.zd.videoformat.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends RxBaseFragment implements View.OnClickListener {
    /**
     * Assigned by HomeFragment$$ViewBinder, so these fields cannot be private and are null before
     * binding.
     */
    MyGridView gridView1;
    LinearLayout video_cut_ll;
    LinearLayout video_remark_ll;

    /**
     * Caps the video galleries at one pick; each callback reads only element 0 of the result.
     */
    private int maxSelectNum = 1;
    /**
     * Filled in order in initViews. The item switch hard-codes what each position does, so
     * reordering these arrays alone does not change which action a position runs.
     */
    private List<MeiziTu> meizis1 = new ArrayList<MeiziTu>();

    /**
     * Takes no arguments because all tile data is built in initViews.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * The layout must contain gridview1, video_cut_ll and video_remark_ll, the ids the binder
     * looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        // Both rows share this fragment as their listener, and onClick separates them by view id.
        video_cut_ll.setOnClickListener(this);
        video_remark_ll.setOnClickListener(this);

        // Four parallel arrays describe one tile per index: tile icon, count icon, title and media
        // URL. The loop is bounded by titles.length, so the other three must be at least as long;
        // all four hold eight here.
        int pics1[] = {R.mipmap.toneicon1, R.mipmap.toneicon2, R.mipmap.toneicon3, R.mipmap.toneicon4, R.mipmap.toneicon5, R.mipmap.toneicon6, R.mipmap.toneicon7, R.mipmap.toneicon8};
        int counts1[] = {R.mipmap.icon1, R.mipmap.icon2, R.mipmap.icon3, R.mipmap.icon4, R.mipmap.icon5, R.mipmap.icon6, R.mipmap.icon7, R.mipmap.icon8};
        String titles[] = {"视频倒放", "视频变速", "视频消音", "图片水印", "水平翻转", "垂直翻转", "水面效果", "镜面效果"};
        String urls[] = {"http://media.example/tasker/tone1.mp3",
                "http://media.example/tasker/tone2.mp3",
                "http://media.example/tasker/tone11.mp3",
                "http://media.example/tasker/tone7.mp3",
                "http://media.example/tasker/tone5.mp3",
                "http://media.example/tasker/tone6.mp3",
                "http://media.example/tasker/tone4.mp3",
                "http://media.example/tasker/tone8.mp3"};

        // Copies index i from each array into one MeiziTu. For example, i = 2 pairs toneicon3 and
        // icon3 with the third title and the third URL.
        for (int i = 0; i < titles.length; i++) {
            MeiziTu bean = new MeiziTu();
            bean.setGroupid(pics1[i]);
            bean.setCount(counts1[i]);
            bean.setTitle(titles[i]);
            bean.setUrl(urls[i]);
            meizis1.add(bean);
        }

        // The adapter is built after the loop, so it receives the complete list together with the
        // host activity.
        ToneGridAdapter adapter1 = new ToneGridAdapter(meizis1, getActivity());
        gridView1.setAdapter(adapter1);
        gridView1.setFocusable(false);
        // position is the tapped tile's index, and each case opens a gallery and passes a fixed
        // code to the editor. The mapping is 0→2, 1→3, 2→8, 4→4, 5→5, 6→7 and 7→6, while 3 opens
        // images for PicRemarkActivity.
        gridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Cases cover positions 0 to 7, one per tile; any other position matches no case
                // and does nothing.
                switch (position) {
                    case 0:
                        // Opens a video gallery limited by maxSelectNum, with three thumbnails per
                        // row, no camera entry and thumbnails loaded through GlideEngine. Every
                        // video case below repeats these settings.
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(maxSelectNum)
                                .imageSpanCount(3)
                                .isCamera(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener() {
                                    // Receives the items chosen in the gallery; the work after the
                                    // pick happens here rather than in onItemClick.
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Prefers getRealPath and falls back to getPath when it is
                                        // null. Only the first item is read, which matches the
                                        // one-pick limit.
                                        String videoPath = result.get(0).getRealPath() != null ? result.get(0).getRealPath() : result.get(0).getPath();
                                        Intent newIntent = new Intent(getActivity(), VideoRemarkActivity.class);
                                        // Position 0 sends code 2, and VideoRemarkActivity
                                        // receives it as the "from" extra next to the chosen path.
                                        newIntent.putExtra("from", 2);
                                        newIntent.putExtra("videoPath", videoPath);
                                        // The path travels only as an intent extra; this fragment
                                        // keeps no record of the chosen media.
                                        startActivity(newIntent);
                                    }
                                });
                        break;
                    case 1:
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(maxSelectNum)
                                .imageSpanCount(3)
                                .isCamera(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        String videoPath = result.get(0).getRealPath() != null ? result.get(0).getRealPath() : result.get(0).getPath();
                                        Intent newIntent = new Intent(getActivity(), VideoRemarkActivity.class);
                                        // Position 1 sends 3; otherwise the flow is the same as
                                        // for position 0.
                                        newIntent.putExtra("from", 3);
                                        newIntent.putExtra("videoPath", videoPath);
                                        startActivity(newIntent);
                                    }
                                });
                        break;
                    case 2:
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(maxSelectNum)
                                .imageSpanCount(3)
                                .isCamera(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        String videoPath = result.get(0).getRealPath() != null ? result.get(0).getRealPath() : result.get(0).getPath();
                                        Intent newIntent = new Intent(getActivity(), VideoRemarkActivity.class);
                                        // Position 2 sends 8. The codes do not follow grid order,
                                        // so a new tile needs its code chosen by hand.
                                        newIntent.putExtra("from", 8);
                                        newIntent.putExtra("videoPath", videoPath);
                                        startActivity(newIntent);
                                    }
                                });
                        break;
                    case 3:
                        // The only image tile: it opens the image gallery in PictureConfig.SINGLE
                        // mode instead of capping with maxSelectNum. Its callback starts
                        // PicRemarkActivity with a "picPath" extra and no "from" code.
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofImage())
                                .selectionMode(PictureConfig.SINGLE)
                                .imageSpanCount(3)
                                .isCamera(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // Applies the same real-path-first fallback as the video
                                        // cases, here to the chosen picture.
                                        String picPath = result.get(0).getRealPath() != null ? result.get(0).getRealPath() : result.get(0).getPath();
                                        Intent newIntent = new Intent(getActivity(), PicRemarkActivity.class);
                                        newIntent.putExtra("picPath", picPath);
                                        startActivity(newIntent);
                                    }
                                });
                        break;
                    case 4:
                        // Positions 4 and 5 send codes equal to their own position.
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(maxSelectNum)
                                .imageSpanCount(3)
                                .isCamera(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        String videoPath = result.get(0).getRealPath() != null ? result.get(0).getRealPath() : result.get(0).getPath();
                                        Intent newIntent = new Intent(getActivity(), VideoRemarkActivity.class);
                                        newIntent.putExtra("from", 4);
                                        newIntent.putExtra("videoPath", videoPath);
                                        startActivity(newIntent);
                                    }
                                });
                        break;
                    case 5:
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(maxSelectNum)
                                .imageSpanCount(3)
                                .isCamera(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        String videoPath = result.get(0).getRealPath() != null ? result.get(0).getRealPath() : result.get(0).getPath();
                                        Intent newIntent = new Intent(getActivity(), VideoRemarkActivity.class);
                                        newIntent.putExtra("from", 5);
                                        newIntent.putExtra("videoPath", videoPath);
                                        startActivity(newIntent);
                                    }
                                });
                        break;
                    case 6:
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(maxSelectNum)
                                .imageSpanCount(3)
                                .isCamera(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        String videoPath = result.get(0).getRealPath() != null ? result.get(0).getRealPath() : result.get(0).getPath();
                                        Intent newIntent = new Intent(getActivity(), VideoRemarkActivity.class);
                                        // Position 6 sends 7 and position 7 sends 6, so swapping
                                        // the bodies of these two cases changes which tool each
                                        // tile opens.
                                        newIntent.putExtra("from", 7);
                                        newIntent.putExtra("videoPath", videoPath);
                                        startActivity(newIntent);
                                    }
                                });
                        break;
                    case 7:
                        PictureSelector.create(getActivity())
                                .openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(maxSelectNum)
                                .imageSpanCount(3)
                                .isCamera(false)
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .forResult(new OnResultCallbackListener() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        String videoPath = result.get(0).getRealPath() != null ? result.get(0).getRealPath() : result.get(0).getPath();
                                        Intent newIntent = new Intent(getActivity(), VideoRemarkActivity.class);
                                        // Position 7 sends 6, the counterpart of the case above.
                                        newIntent.putExtra("from", 6);
                                        newIntent.putExtra("videoPath", videoPath);
                                        startActivity(newIntent);
                                    }
                                });
                        break;
                }

            }
        });

    }

    /**
     * Handles the two shortcut rows with the same video gallery settings as the grid. They use
     * codes 1 and 0, which the grid never sends.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_cut_ll:
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(maxSelectNum)
                        .imageSpanCount(3)
                        .isCamera(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // The rows reuse the grid's path rule: the real path if present,
                                // otherwise getPath.
                                String videoPath = result.get(0).getRealPath() != null ? result.get(0).getRealPath() : result.get(0).getPath();
                                Intent newIntent = new Intent(getActivity(), VideoRemarkActivity.class);
                                // The video_cut_ll row sends code 1 to VideoRemarkActivity along
                                // with the picked path.
                                newIntent.putExtra("from", 1);
                                newIntent.putExtra("videoPath", videoPath);
                                startActivity(newIntent);
                            }
                        });
                break;
            case R.id.video_remark_ll:
                // Settings are identical to the cut row; only the code differs.
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(maxSelectNum)
                        .imageSpanCount(3)
                        .isCamera(false)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(new OnResultCallbackListener() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                String videoPath = result.get(0).getRealPath() != null ? result.get(0).getRealPath() : result.get(0).getPath();
                                Intent newIntent = new Intent(getActivity(), VideoRemarkActivity.class);
                                // The video_remark_ll row sends code 0.
                                newIntent.putExtra("from", 0);
                                newIntent.putExtra("videoPath", videoPath);
                                startActivity(newIntent);
                            }
                        });
                break;
        }
    }
}
