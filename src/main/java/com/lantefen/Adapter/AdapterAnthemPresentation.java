/*
 * Binds the rows of a media gallery. Each row shows an image loaded with Glide, the lyrics of the
 * first gallery item, an optional nested list holding the one video built in the constructor, a
 * download button that passes the chosen file to Utils.download, and an audio player with a play
 * button and a seek bar. One static MediaPlayer is shared by every row and is replaced on each
 * bind. A play tap sets that player's data source to the row's first file and prepares it
 * asynchronously; onPrepared then starts playback and the progress loop. The holder field keeps
 * the last bound row, and setSpinner, pauseVideo, StopMediaPlayer and the progress updater all act
 * on that row.
 */
package com.lantefen.Adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lantefen.Fragment.AnthemFragment;
import com.lantefen.Model.Download.BussinessPresentationResponseGallery;
import com.lantefen.Model.Download.BussinessPresentationResponseGalleryFiles;
import com.lantefen.Model.VedioMain.VediosProductVideo;
import com.lantefen.R;
import com.lantefen.Utility.Constraints;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdapterAnthemPresentation extends RecyclerView.Adapter<AdapterAnthemPresentation.VideoInfoHolder> {
    Context ctx;
    AppCompatActivity appCompatActivity;
    private List<BussinessPresentationResponseGallery> videosList;
    List<VediosProductVideo> vediosProductList= new ArrayList<>();
    /**
     * Overwritten on every create and bind, so it refers to the most recently bound row rather
     * than to any particular position.
     */
    VideoInfoHolder holder;
    ProductDownloadSpinner spinnerAdapter;
    View itemView;
    /**
     * Position of the last bind; it selects which item's first file becomes urlVideo.
     */
    int currentPosi;
    String url;
    String videoId;

    static MediaPlayer mediaPlayer;
    private MediaPlayer preparingPlayer; // the player whose preparation has not reported back yet
    private int mediaFileLengthInMilliseconds; // this value contains the song duration in milliseconds. Look at getDuration() method in MediaPlayer class
    /**
     * Created on the thread that builds the adapter, so the updater runnables it posts run on that
     * thread.
     */
    private final Handler handler = new Handler();
    String titlename="";

    AnthemFragment anthemFragment;
    String urlType="";
    /**
     * These three fields are shared by all rows and hold whatever the last spinner pick or
     * single-file bind wrote.
     */
    String mainDownUrl="";
    String urlVideo="";
    String titleName="";
    String mimeType="";
    Uri uri;
    Intent intent;
/**
 * videosList must hold at least one item, because get(0) supplies the title of the single nested
 * video entry.
 */
public AdapterAnthemPresentation(Context ctx, List<BussinessPresentationResponseGallery> videosList, AppCompatActivity appCompatActivity, AnthemFragment fragment, String url, String videoId ) {
        this.ctx=ctx;
        this.videosList=videosList;
        this.appCompatActivity=appCompatActivity;
        anthemFragment=fragment;
        this.url=url;
        this.videoId=videoId;
        VediosProductVideo model= new VediosProductVideo();

        model.setUrl(url);
        model.setVideo_Id(videoId);
        model.setVideo_Title(videosList.get(0).getVideo_title());
        vediosProductList.add( model);
    }

    @Override
    public AdapterAnthemPresentation.VideoInfoHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated without attaching; the RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_anthem, viewGroup, false);
        holder=new VideoInfoHolder(itemView);
         this.itemView = itemView;
        return holder;
    }

    @Override
    public void onBindViewHolder(final VideoInfoHolder holder, final int position) {
        // Later calls outside binding, such as pauseVideo and setSpinner, use this reference, so
        // they reach the latest bound row.
        this.holder = holder;
         itemView = holder.btn_submit_password;
        currentPosi=position;
        // Lyrics always come from item 0, so every row shows the same text.
        holder.antexm_lyrics.setText(Html.fromHtml(videosList.get(0).getLyrics_content()));
        holder.recyclerViewVideo.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        holder.recyclerViewVideo.setNestedScrollingEnabled(false);

        // The constructor adds one entry to the video list, so visibility here depends on url
        // being non-empty.
        if(url!=null && !url.isEmpty() && vediosProductList.size()>0){
            holder.recyclerViewVideo.setVisibility(View.VISIBLE);
            holder.ll_mfa2.setVisibility(View.VISIBLE);
            holder.recyclerViewVideo.setAdapter(new AdapterUpcommingVideo(appCompatActivity,vediosProductList,appCompatActivity));
        }
        else {
            holder.recyclerViewVideo.setVisibility(View.GONE);
            holder.ll_mfa2.setVisibility(View.GONE);

        }


        // Both callbacks hide the row's progress bar, and returning false lets Glide go on and set
        // the image or its error drawable.
        Glide.with(ctx).load(videosList.get(position).getImage()).
                listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                        holder.pb.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        holder.pb.setVisibility(View.GONE);
                        return false;
                    }
                }).crossFade().into(holder.youtube_view);
        // Downloads this row's file (the one picked in its spinner where it has several).
        holder.btn_submit_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils utils = new Utils();
                // With three files and the spinner on index 2, files[2] is downloaded; with a
                // single file, index 0 is used whatever the spinner shows. An empty files list
                // throws here.
                BussinessPresentationResponseGalleryFiles file = videosList.get(position).getFiles().get(videosList.get(position).getFiles().size() > 1 ? holder.sp_traing.getSelectedItemPosition() : 0);
                titlename=videosList.get(position).getName();

                if(file.getUrl()!=null && !file.getUrl().isEmpty()){
                    // The type is lowercased before the call, so a file with a URL must also have
                    // a non-null type.
                    utils.download(file.getUrl(), file.getName(), file.getType().toLowerCase(), ctx);
                }

            }
        });

        // Several files get a spinner to choose from; a single file is shown as a plain name label
        // instead.
        if(videosList.get(position).getFiles().size()>1) {

            holder.txt.setVisibility(View.GONE);
            holder.frame_layout.setVisibility(View.VISIBLE);
            spinnerAdapter = new ProductDownloadSpinner(ctx, R.layout.custom_spinner,videosList.get(position).getFiles());
            holder.sp_traing.setAdapter(spinnerAdapter);

            holder.sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                    BussinessPresentationResponseGalleryFiles downAppModel = (BussinessPresentationResponseGalleryFiles) adapterView.getItemAtPosition(i);
                    // Labels change only when the picked file's size differs from the size stored
                    // on the item. Because the pick is written back into the item, it survives
                    // rebinding; a pick with the same size but another type leaves the labels
                    // unchanged.
                    if(!videosList.get(position).getSize().equalsIgnoreCase(downAppModel.getSize())) {
                        mainDownUrl = downAppModel.getUrl();
                        titleName = downAppModel.getName();
                        mimeType = downAppModel.getType();
                        videosList.get(position).setSize(downAppModel.getSize());
                        videosList.get(position).setFormat(downAppModel.getType());
                        holder.size.setText("Size: " + videosList.get(position).getSize());
                        holder.format.setText("Format: " + videosList.get(position).getFormat());
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }

            });

            // A format stored by an earlier pick is shown as is; otherwise the spinner is reset to
            // 0 and the first file's details are shown.
            if(videosList.get(position).getFormat()!= null && !videosList.get(position).getFormat().isEmpty()) {
                holder.size.setText("Size: " + videosList.get(position).getSize());
                holder.format.setText("Format: " + videosList.get(position).getFormat());
            }else {
                holder.sp_traing.setSelection(0);
                holder.size.setText("Size: " + videosList.get(position).getFiles().get(0).getSize());
                holder.format.setText("Format: " + videosList.get(position).getFiles().get(0).getType());
            }

        }else {
            mainDownUrl = videosList.get(position).getFiles().get(0).getUrl();
            titleName = videosList.get(position).getFiles().get(0).getName();
            mimeType = videosList.get(position).getFiles().get(0).getType();
            holder.frame_layout.setVisibility(View.GONE);
            holder.txt.setVisibility(View.VISIBLE);
            holder.txt.setText(videosList.get(position).getFiles().get(0).getName());
            holder.size.setText("Size: " + videosList.get(position).getFiles().get(0).getSize());
            holder.format.setText("Format: " +videosList.get(position).getFiles().get(0).getType());
        }

        holder.seekBarProgress.setMax(99); // It means 100% .0-99

        holder.seekBarProgress.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Reads the static field, so it seeks whichever player is current, not necessarily
                // the one created for this row.
                if(mediaPlayer.isPlaying()){
                    SeekBar sb = (SeekBar)v;
                    // The division happens first: 245000 ms / 100 = 2450, and progress 40 gives
                    // 98000 ms. Returning false lets the SeekBar still handle the touch and move
                    // its thumb.
                    int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
                    mediaPlayer.seekTo(playPositionInMillisecconds);
                }
                return false;
            }
        });


        // The field is static, so each bind releases and replaces the one player shared by all
        // rows and all adapter instances.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();

        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                // Buffering arrives as a 0–100 percentage and is drawn as secondary progress on
                // the 0–99 bar.
                holder.seekBarProgress.setSecondaryProgress(percent);
            }
        });

        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                holder.play.setImageResource(R.drawable.play);
              // The fragment is told only after a play tap has set Constraints.isPlay.
              if(Constraints.isPlay)
                anthemFragment.setNotiFicationIcon("complete");
            }
        });


        // currentPosi equals position here, so this is the row's first file.
        urlVideo=videosList.get(currentPosi).getFiles().get(0).getUrl();

        if(urlVideo!=null && !urlVideo.isEmpty()) {

            mediaFileLengthInMilliseconds = mediaPlayer.getDuration(); // gets the song length in milliseconds from URL

            int mediaFileLengthInSeconds = mediaFileLengthInMilliseconds/1000;

            // The total time label comes from the file's stored duration, not from the player.
            holder.total_time.setText(videosList.get(currentPosi).getFiles().get(0).getDuration());

        }

        // A final local copy, so the click uses this row's URL rather than the field that later
        // binds overwrite.
        final String rowUrl = urlVideo;
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rowUrl!=null && !rowUrl.isEmpty()) {
                    // A pending preparation ignores further taps until onPrepared or onError
                    // clears the marker.
                    if (preparingPlayer == mediaPlayer) {
                        return;
                    }

                    try {
                        Constraints.isPlay = true;
                        mediaPlayer.setDataSource(rowUrl);
                        // prepareAsync() returns at once and playback starts once the stream is
                        // ready. A player that already holds the stream refuses the source with
                        // IllegalStateException, and the play/pause toggle below runs instead.
                        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Clears the pending marker so later taps go to the play/pause
                                // toggle.
                                preparingPlayer = null;
                                mediaFileLengthInMilliseconds = mp.getDuration(); // gets the song length in milliseconds from URL
                                int mediaFileLengthInSeconds = mediaFileLengthInMilliseconds/1000;
                                anthemFragment.showNotification();
                                mp.start();
                                holder.play.setImageResource(R.drawable.pause);
                                anthemFragment.setNotiFicationIcon("pause");
                                // Starts the self-reposting progress loop.
                                primarySeekBarProgressUpdater();
                            }
                        });
                        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                            @Override
                            public boolean onError(MediaPlayer mp, int what, int extra) {
                                // A stream that fails while preparing never played, so the error
                                // is handled here and no completion is reported for it.
                                boolean preparing = preparingPlayer == mp;
                                preparingPlayer = null;
                                // reset() returns the player to idle, so the next tap can set a
                                // data source again.
                                mp.reset();
                                // True consumes a preparation error; false for later errors lets
                                // the completion listener run and restore the play icon.
                                return preparing;
                            }
                        });
                        // The marker is set before prepareAsync, so a tap that lands before the
                        // callback returns early.
                        preparingPlayer = mediaPlayer;
                        mediaPlayer.prepareAsync();
                        // Skips the toggle: on the first tap, playback starts in onPrepared.
                        return;
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        // Any other failure means the stream can't be opened: nothing is started.
                        if (!(e instanceof IllegalStateException)) {
                            return;
                        }
                    }


                    // Reached only when setDataSource threw IllegalStateException, meaning the
                    // player already holds a stream.
                    if (!mediaPlayer.isPlaying()) {

                        mediaPlayer.start();
                        holder.play.setImageResource(R.drawable.pause);
                        anthemFragment.setNotiFicationIcon("pause");
                    } else {
                        mediaPlayer.pause();
                        holder.play.setImageResource(R.drawable.play);
                        anthemFragment.setNotiFicationIcon("play");
                    }

                    // Refreshes the time and progress; the loop keeps reposting only while
                    // playing.
                    primarySeekBarProgressUpdater();

                }
            }
        });
    }

    /**
     * Rebinds the spinner of the last bound row. The listener reads labels from
     * videosList[position1] at the same index i, so files must match that item's files by index.
     * An empty files list keeps the old adapter but still replaces the listener.
     */
    public void setSpinner(final List<BussinessPresentationResponseGalleryFiles> files, final int position1) {


        if(files.size()>0){

            spinnerAdapter = new ProductDownloadSpinner(ctx, R.layout.custom_spinner, files);
            holder.sp_traing.setAdapter(spinnerAdapter);
        }
        holder.sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mainDownUrl = files.get(i).getUrl();
                titleName = files.get(i).getName();
                mimeType = files.get(i).getType();
                holder.size.setText("Size: " + videosList.get(position1).getFiles().get(i).getSize());
                holder.format.setText("Format: " + videosList.get(position1).getFiles().get(i).getType());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });
    }



    /**
     * Shows the position as minutes and seconds within the hour: 125000 ms gives 2 minutes and 5
     * seconds, so "02:05 / ". Hours are dropped, so 3725000 ms also gives "02:05".
     */
    private void primarySeekBarProgressUpdater() {

        long milliseconds = mediaPlayer.getCurrentPosition();
        String hms = String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(milliseconds) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliseconds)), TimeUnit.MILLISECONDS.toSeconds(milliseconds) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
        holder.initial_time.setText(hms + " / ");

        // Playing 98000 of 245000 ms gives 0.4, times 100, which is progress 40.
        holder.seekBarProgress.setProgress((int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100)); // This math construction give a percentage of "was playing"/"song length"
        if (mediaPlayer.isPlaying()) {
            Runnable notification = new Runnable() {
                public void run() {
                    primarySeekBarProgressUpdater();
                }
            };
            // A delay of 0 reposts at once on each turn of the handler's looper, and the loop
            // stops after the first call that finds the player not playing.
            handler.postDelayed(notification,0);
        }
    }


    @Override
    public int getItemCount() {
        return videosList.size();
    }

    /**
     * Looks up every view of a row once, when the row is created.
     */
    public class VideoInfoHolder extends RecyclerView.ViewHolder {
        ImageView youtube_view,play;
        ProgressBar pb;
        TextView antexm_lyrics,tv_title;
        TextView size,format,droplistText,initial_time,total_time,txt;
        Spinner sp_traing;
        Button btn_submit_password;
        FrameLayout frame_layout;

        SeekBar seekBarProgress;
        LinearLayout linaer_spinnet,ll_mfa2;
        RecyclerView recyclerViewVideo;
        public VideoInfoHolder(View view) {
            super(view);

            ll_mfa2=(LinearLayout)view.findViewById(R.id.ll_mfa2);
            youtube_view=(ImageView)view.findViewById(R.id.youtube_view);
            play=(ImageView)view.findViewById(R.id.play);
            pb=(ProgressBar)view.findViewById(R.id.pb);
            tv_title=(TextView)view.findViewById(R.id.tv_title);
            antexm_lyrics=(TextView)view.findViewById(R.id.antexm_lyrics);
            size=(TextView)view.findViewById(R.id.size);
            format=(TextView)view.findViewById(R.id.format);
            sp_traing=(Spinner)view.findViewById(R.id.sp_traing);
            btn_submit_password=(Button)view.findViewById(R.id.btn_submit_password);
            linaer_spinnet=(LinearLayout)view.findViewById(R.id.linaer_spinnet);
            droplistText=(TextView)view.findViewById(R.id.droplist);
            initial_time=(TextView)view.findViewById(R.id.initial_time);
            total_time=(TextView)view.findViewById(R.id.total_time);
            txt=(TextView)view.findViewById(R.id.txt);
            frame_layout=(FrameLayout)view.findViewById(R.id.frame_layout);
             seekBarProgress = (SeekBar)view.findViewById(R.id.seekbar);
            recyclerViewVideo=(RecyclerView)view.findViewById(R.id.rv_video);
        }
    }
    /**
     * Simulates a tap on the last bound row's play button, so it toggles play and pause, or starts
     * preparing, rather than only pausing.
     */
    public void pauseVideo() {
        holder.play.performClick();

    }

    /**
     * After stop() the MediaPlayer must be prepared again before it can start.
     */
    public void StopMediaPlayer() {
        holder.play.setImageResource(R.drawable.play);
        mediaPlayer.stop();
    }
}
