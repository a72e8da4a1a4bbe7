/*
 * Shows a list of product videos handed in as a "brand" parcelable argument, with an optional
 * language filter. onCreateView reads the argument, shows the full video list through
 * AdapterProductVideo and, when the argument's filter flag is set, fills the spinner from its
 * language array. setSpinner puts "All" first, and each selection replaces the recycler's adapter
 * with the videos whose language matches. The context and activity fields come from the two
 * onAttach overloads, which the fragment lifecycle runs before onCreateView, so the layout manager
 * and adapters can use them. The unfiltered list field is shared between onCreateView and the
 * selection listener.
 */
package com.lantefen.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.lantefen.Adapter.AdapterProductVideo;
import com.lantefen.Adapter.SpinnerPlacementAdapter;
import com.lantefen.Http.LanteFenApis;
import com.lantefen.Model.GetVideosNewVideo_data;
import com.lantefen.Model.SpinnerModel;
import com.lantefen.Model.VedioMain.VediosProductVideo;
import com.lantefen.R;
import com.lantefen.Utility.Utils;

import java.util.ArrayList;
import java.util.List;

/******************
 * **     This class is used to show product videos with an optional language filter
 ******************/

public class VediosNewFragment extends Fragment {

    private LanteFenApis lanteFenApis;

    AppCompatActivity appCompatActivity;
    Context context;
    RecyclerView rv_list_pin;
    RelativeLayout rl_loader_vedio;
    GetVideosNewVideo_data ResponseCatalogCat;
    AdapterProductVideo adapterProductVideo;
    String[] Product_Lang;
    LinearLayout ll_spinner;
    Spinner sp_traing;
    List<SpinnerModel> stringList;
    SpinnerModel spinnerModel;
    SpinnerPlacementAdapter adapter1;

    String cat="";
    String catId = "";

    List<VediosProductVideo> list;
    List<VediosProductVideo> videoList;

    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    boolean isfirstTime=true;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_written_testimonial, container, false);
        ll_spinner = (LinearLayout)view.findViewById(R.id.ll_spinner);
        sp_traing = (Spinner)view.findViewById(R.id.sp_traing);
        rl_loader_vedio = (RelativeLayout)view.findViewById(R.id.rl_loader_vedio);
        rv_list_pin = (RecyclerView)view.findViewById(R.id.rv_product_representation);
        rv_list_pin.setLayoutManager(new LinearLayoutManager(appCompatActivity));
        rv_list_pin.setNestedScrollingEnabled(false);

        // An arguments bundle must be set before the view is created. Without a "brand"
        // parcelable, the recycler never gets an adapter and the spinner keeps its layout default.
        if(getArguments().getParcelable("brand")!=null){
            ResponseCatalogCat = (GetVideosNewVideo_data) getArguments().getParcelable("brand");
            list = ResponseCatalogCat.getVideos();

            // Only a flag value of exactly 1 shows the spinner; any other value hides it.
            if(ResponseCatalogCat.getLang_Filter()==1){
                ll_spinner.setVisibility(View.VISIBLE);
                stringList = new ArrayList<>();
                String[] lang = ResponseCatalogCat.getLang();
                // A null language array leaves stringList empty instead of throwing.
                for (int i = 0; lang != null && i < lang.length; i++) {
                    SpinnerModel spinnerModel = new SpinnerModel();
                    spinnerModel.setPlacement(lang[i]);
                    stringList.add(spinnerModel);
                }
                // The spinner is only wired when at least one language exists. For example,
                // languages {"Hindi", "English"} give the entries All, Hindi and English.
                if(lang!=null) {
                    if(lang.length>0) {
                        setSpinner();
                    }
                }
            }else{
                ll_spinner.setVisibility(View.GONE);
            }

            // A null or empty video list leaves the recycler without an adapter.
            if(list!=null){
                if(list.size()>0){
                    adapterProductVideo = new AdapterProductVideo(context,list,appCompatActivity);
                    rv_list_pin.setAdapter(adapterProductVideo);
                }
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void setSpinner() {

        // Declared final so the listener can map a selected position back to its model.
        final List<SpinnerModel> testimonialInfoList=new ArrayList<SpinnerModel>();
        int inedx =0;

        // "All" goes at index 0 ahead of the languages, so position 0 always means the unfiltered
        // list.
        if(stringList.size()>0){
            spinnerModel = new SpinnerModel();
            spinnerModel.setPlacement("All");
            testimonialInfoList.add(inedx, spinnerModel);
            testimonialInfoList.addAll(stringList);
        }
        adapter1 = new SpinnerPlacementAdapter(context,R.layout.custom_spinner, testimonialInfoList);

        sp_traing.setAdapter(adapter1);

        sp_traing.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                spinnerModel = testimonialInfoList.get(position);
                cat = spinnerModel.getPlacement();

                videoList = new ArrayList<>();

                // The test ignores case, so a language entry spelled "all" also shows every video.
                if(!cat.equalsIgnoreCase("All")){
                    // With no source videos, a snackbar is shown and the current adapter stays in
                    // place.
                    if(list!=null && list.size()>0){

                        for(int i=0;i<list.size();i++){
                            String lang = list.get(i).getVideo_Lang();
                            // Videos with no language never match a specific language; they appear
                            // only under "All".
                            if(lang!=null){
                                if(lang.equalsIgnoreCase(cat)){
                                    videoList.add(list.get(i));

                                }
                            }
                        }
                        // A fresh adapter is set even when nothing matches, so an empty result
                        // clears the visible list.
                        adapterProductVideo = new AdapterProductVideo(context,videoList,appCompatActivity);
                        rv_list_pin.setAdapter(adapterProductVideo);
                    }else{
                        Utils.showSnackBar(context, view, "No More Videos");
                    }

                }else{
                    // Selecting "All" hands the original list back, undoing any earlier filter.
                    adapterProductVideo = new AdapterProductVideo(context,list,appCompatActivity);
                    rv_list_pin.setAdapter(adapterProductVideo);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host activity to be an AppCompatActivity.
        appCompatActivity=(AppCompatActivity)activity;
    }
}
