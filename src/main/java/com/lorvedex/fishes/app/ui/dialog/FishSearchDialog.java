/*
 * Builds a side-sheet filter dialog for fish searches and reports each change of the chosen
 * filters as a map of query fragments. init loads the query lists and reserves slots for each
 * filter category; for some categories it adds grid sections. addSearchView handles single-choice
 * grid sections. addFishType and addFishShape build expandable sections whose rows come from
 * addChildItem. Every selection path ends in chooseValue or in a direct edit of searchMap,
 * followed by CallBack.dialogCallback, which receives the same searchMap instance the dialog keeps
 * changing. setMlistView records the chosen views in mList so that clearView can reset their look
 * when the clear button empties the selection.
 */
package com.lorvedex.fishes.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvedex.fishes.app.R;
import com.lorvedex.fishes.app.db.publicDB.helper.FishRecognizeDBHelper;
import com.lorvedex.fishes.app.util.ArrayUtil;
import com.lorvedex.fishes.app.util.DensityUtils;
import com.lorvedex.fishes.app.util.FishSearchUtil;
import com.lorvedex.fishes.app.util.Unicode;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FishSearchDialog extends Dialog {

   /**
    * Category index of the shape-detail filter; its searchMap value is built from a detail code
    * rather than read from queryMap.
    */
   private static final int FISHSHAPEDETAIL = 9;//鱼的形状比较特殊，单独拉出来处理
   private Context mContext;
   /**
    * Query strings per category index, read by position: queryMap.get(index).get(pos) is the value
    * stored for a choice.
    */
   private Map<Integer,List<String>> queryMap;
   /**
    * Current selection, keyed by the category index as a string, with at most one value per
    * category; handed by reference to the callback.
    */
   private Map<String,String> searchMap=new HashMap<>();
   private CallBack mCallBack;
   private FishSearchUtil mFishSearchUtil;
   @BindView(R.id.dialogShipLin)
   LinearLayout dialogShipLin;
   @BindView(R.id.clearBnt)
   Button clearBnt;
   @BindView(R.id.okBnt)
   Button okBnt;
   /**
    * Asset file-name prefixes indexed by shape group, so a group index passed to addFishShape must
    * be 0 to 4.
    */
   private String[] fishShapeEn={"cebian","fangchui","zongbian","yanchang","qita"};
   /**
    * Shape-detail names, still escaped, looked up by detail code minus one and decoded with
    * Unicode.unicode2String.
    */
   String[] nameArray1=null;
    /**
     * Views to reset on clear, one slot per position laid out by init. Slots 0 to 7 hold grid
     * cells for categories 1 to 8. Slots 8 to 10 hold the shape child row, its group's selectRel
     * and the top-level shape section. Slots 11 to 12, 13 to 14 and 15 to 16 hold the row and
     * summary for categories 10, 11 and 12.
     */
    List<View> mList=new ArrayList<>();
   /**
    * Shape group sections created with type 1, reset together by setShapeListNor.
    */
   List<View> fishShape=new ArrayList<>();
   /**
    * Top-level shape section (type 0), whose summary mirrors the chosen shape detail.
    */
   View shape=null;

   /**
    * Uses the action-sheet style, then builds all sections through init.
    */
   public FishSearchDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
       init();
    }

    public FishSearchDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
       init();
    }

    /**
     * Unlike the other two constructors, this one does not call init, so no content view, queryMap
     * or sections are set up.
     */
    protected FishSearchDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * The callback is read on every selection change, so setting it after showing only misses
     * earlier changes.
     */
    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Data for one expandable row: a display name plus up to two drawable ids in mImages and/or up
     * to two asset paths in mUrl, which addChildItem shows in its two image views.
     */
    private   class  ShipTypeModel{
        List<String> mUrl;
        String name;
        List<Integer> mImages;
        public List<String> getmUrl() {
            return mUrl;
        }

        public void setmUrl(List<String> mUrl) {
            this.mUrl = mUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Integer> getmImages() {
            return mImages;
        }

        public void setmImages(List<Integer> mImages) {
            this.mImages = mImages;
        }
    }
    /**
     * Must run after the context is stored, because FishSearchUtil, the inflater and resource
     * lookups all use mContext.
     */
    void  init(){
       mFishSearchUtil=new FishSearchUtil(mContext);
       queryMap=mFishSearchUtil.getAllQueryMap();//获取鱼的筛选数据，因为筛选有形状这一个比较特殊的分类，所以要单独处理
        setContentView(R.layout.dialog_ship);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(true);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (FishSearchDialog.this != null) {
                    FishSearchDialog.this.dismiss();
                }
            }
        });
        // Loaded before any shape rows are built, since addFishShape indexes this array by detail
        // code.
        nameArray1=ArrayUtil.getFishShapeDetail();
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                FishSearchDialog.this.dismiss();
            }
        });
       String[] fishType= ArrayUtil.getFishType();
       // Starts at 1 so that each case number is also the category index used as the key in
       // queryMap and searchMap, and so that the slot index-1 in mList lines up.
       for(int  i=1; i<fishType.length; i++){
           switch (i){
               // Water, food danger and IUCN categories get a visible grid section plus one mList
               // slot. The remaining cases only reserve slots. If an array is null, no slot is
               // added and every later slot shifts down by one.
               case 1:
                   String[] fishWater=ArrayUtil.getFishWater();
                    if(fishWater!=null){
                        addSearchView(i,fishType[i],fishWater);
                        mList.add(null);
                    }
                   break;
               case 2:
                   String[] foodDanger=ArrayUtil.getFoodDanger();
                   if(foodDanger!=null){
                       addSearchView(i,fishType[i],foodDanger);
                       mList.add(null);
                   }
                   break;
               // Only a placeholder slot is added here, so slot positions stay aligned with
               // index-1 for setMlistView.
               case 3://不加GridView
               String[] fishDanger=ArrayUtil.getFishDanger();
                   if(fishDanger!=null){
                       mList.add(null);
                   }
                   break;
               case 4://不加GridView
                   String[] spostsType=ArrayUtil.getSportsType();
                   if(spostsType!=null){
                       mList.add(null);
                   }
                   break;
               case 5:
                   String[] fishIucn=ArrayUtil.getFishIucn();
                   if(fishIucn!=null){
                       addSearchView(i,fishType[i],fishIucn);
                       mList.add(null);
                   }
                   break;
               case 6:
                   String[] fishScaly=ArrayUtil.getFishScaly();
                   if(fishScaly!=null){
                       mList.add(null);
                   }
                   break;
               case 7:
                   String[] fishTooth=ArrayUtil.getFishTooth();
                   if(fishTooth!=null){
                       mList.add(null);
                   }
                   break;
               case 8:
                   String[] fishSpine=ArrayUtil.getFishSpine();
                   if(fishSpine!=null){
                       mList.add(null);
                   }
                   break;
               // Three slots, matching setMlistView's writes at positions 8, 9 and 10 for the
               // shape child row, its group summary and the top-level shape section.
               case 9:
                   ArrayUtil.getFishShape();
                   mList.add(null);
                   mList.add(null);
                   mList.add(null);
                  break;
               case 10://尾部
                   String[] FishTail=ArrayUtil.getFishTail();
                   // Builds one row per tail name with up to two drawables. For n=0 the names
                   // looked up are fish_index_tail_1_1 and fish_index_tail_1_2, and a name that is
                   // not found is skipped.
                   List<ShipTypeModel> listTypeWei=new ArrayList<>();
                   for(int n=0;n<FishTail.length;n++){
                       ShipTypeModel type=new ShipTypeModel();
                       type.setName(FishTail[n]);
                       List<Integer> list=new ArrayList<>();
                       int  res=getResources("fish_index_tail_"+(n+1)+"_1");
                       if(res!=0){
                           list.add(res);
                       }
                       res=getResources("fish_index_tail_"+(n+1)+"_2");
                       if(res!=0){
                           list.add(res);
                       }
                       type.setmImages(list);
                       listTypeWei.add(type);
                   }
                   // Two slots per category from 10 to 12: the chosen row and its section's
                   // selectRel summary.
                   if(listTypeWei!=null){
                       mList.add(null);
                       mList.add(null);
                   }
                   break;
               case 11://条纹
                   String[] Stripe=ArrayUtil.getFishStripe();
                   List<ShipTypeModel> listTypeTiao=new ArrayList<>();
                   for(int n=0;n<Stripe.length;n++){
                       ShipTypeModel type=new ShipTypeModel();
                       type.setName(Stripe[n]);
                       List<Integer> list=new ArrayList<>();
                       // Stripe drawables are numbered from 1, one per row: n=0 looks up
                       // fish_index_stripe_1.
                       int  res=getResources("fish_index_stripe_"+(n+1));
                       if(res!=0){
                           list.add(res);
                       }
                       type.setmImages(list);
                       listTypeTiao.add(type);
                   }
                   if(listTypeTiao!=null){
                       mList.add(null);
                       mList.add(null);
                   }
                   break;
               case 12://背鳍
                   String[] DorsalFin=ArrayUtil.getFishDorsalFin();
                   List<ShipTypeModel> listTypeBeiQi=new ArrayList<>();
                   for(int n=0;n<DorsalFin.length;n++){
                       ShipTypeModel type=new ShipTypeModel();
                       type.setName(DorsalFin[n]);
                       List<Integer> list=new ArrayList<>();
                       // Unlike tail and stripe, dorsal-fin drawables are numbered from 0: n=0
                       // looks up fish_index_dorsalfin_0.
                       int  res=getResources("fish_index_dorsalfin_"+(n));
                       if(res!=0){
                           list.add(res);
                       }
                       type.setmImages(list);
                       listTypeBeiQi.add(type);
                   }
                   if(listTypeBeiQi!=null){
                       mList.add(null);
                       mList.add(null);
                   }
                    break;
                    default:
                        break;
           }

       }
    }

     /**
      * Clears the selection summary of every shape group section.
      */
     void  setShapeListNor(){
         for(View view:fishShape){
             setShapteNor(view);
         }
    }
     /**
      * A tag of "-1" on selectRel means nothing is chosen, so collapsing the section will keep the
      * summary hidden.
      */
     void  setShapteNor(View view){
        if(view!=null){
            RelativeLayout selectRel= (RelativeLayout) view.findViewById(R.id.selectRel);
            selectRel.setTag("-1");
            selectRel.setVisibility(View.GONE);
            TextView textView= (TextView) view.findViewById(R.id.textView);
            textView.setText("");
        }
    }
    /**
     * Child row views per category index string, used to uncheck the siblings of a newly checked
     * row.
     */
    HashMap<String,List<View>> dataMap=new HashMap<>();
    /**
     * First of the three category indexes (10, 11, 12) whose sections addFishType hides.
     */
    private static final int FISHSTRAIP=10;


    /**
     * With type 0, builds the top-level shape section and, for each entry of child, a nested group
     * section from the database detail codes. With type 1, builds one group section whose rows are
     * those detail codes. The type 1 path reads dataMap for key 9, so the type 0 call must run
     * first to register that list.
     */
    void   addFishShape(int index  ,String text,String[] child,LinearLayout  parent,int type){
        View view = LayoutInflater.from(mContext).inflate(R.layout.fish_search_shape, null, false);
        // With type 1 the index is the group position, so only a tenth group would be hidden here.
        if(index==FISHSHAPEDETAIL){
            view.setVisibility(View.GONE);
        }
        if(type==1){
            fishShape.add(view);
        }else{
            shape=view;
        }
        TextView itemDialogName= (TextView) view.findViewById(R.id.itemDialogName);
        final ImageView updownIm= (ImageView) view.findViewById(R.id.updownIm);
        final LinearLayout childLin= (LinearLayout) view.findViewById(R.id.childLin);
        final LinearLayout rootLin= (LinearLayout) view.findViewById(R.id.rootLin);
        final RelativeLayout  selectRel= (RelativeLayout) view.findViewById(R.id.selectRel);
        // Tapping a summary clears the whole shape filter: every group summary, the top-level
        // summary, every checked detail row and the searchMap entry.
        selectRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShapeListNor();
                setShapteNor(shape);
                setViewNormal(dataMap.get(""+FISHSHAPEDETAIL),FISHSHAPEDETAIL,null);
                chooseValue(FISHSHAPEDETAIL,FISHSHAPEDETAIL,false);
            }
        });
        // Tag "1" means collapsed and "2" means expanded. The header click flips between them and
        // shows the summary only while collapsed and only if something is chosen.
        childLin.setVisibility(View.GONE);
        childLin.setTag("1");
        itemDialogName.setText(text);
        parent.addView(view);
        rootLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childLin.getTag().equals("1")) {
                    childLin.setTag("2");
                    childLin.setVisibility(View.VISIBLE);
                    updownIm.setImageResource(R.drawable.select_up);
                    selectRel.setVisibility(View.GONE);
                } else {
                    childLin.setTag("1");
                    childLin.setVisibility(View.GONE);
                    updownIm.setImageResource(R.drawable.select_down);
                    if(!selectRel.getTag().equals("-1")){
                        selectRel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
      // Reuses and empties the existing detail-row list for key 9 and empties fishShape, so a
      // rebuild does not keep stale rows.
      if(type==0){
          List<View>  views=new ArrayList<>();
          if(!dataMap.containsKey(""+FISHSHAPEDETAIL)){
              List<View>  views1=new ArrayList<>();
              dataMap.put(""+FISHSHAPEDETAIL,views1);
          }else{
              views=dataMap.get(""+FISHSHAPEDETAIL);
              views.clear();
          }
          fishShape.clear();
          for (int i=0;i<child.length;i++){
            // Group i gets its detail codes from the database under key i+1. For example, group 0
            // queries "1".
            List<String>  strings=FishRecognizeDBHelper.getInstance().queryIndexDetail((i+1)+"");
            String[]  strArray=getStrArr(strings);
            addFishShape(i,child[i],strArray, childLin,type+1);
          }
      }else{
          for(int i=0;i<child.length;i++){
              // Codes are 1-based strings: code "4" gives name index 3. In group 1, it also gives
              // the assets fishImg/fangchui_4_1.png and fishImg/fangchui_4_2.png.
              int n=Integer.parseInt(child[i])-1;
              ShipTypeModel  shipTypeModel=new ShipTypeModel();
              List<String>  stringList=new ArrayList<>();
              stringList.add("fishImg/"+fishShapeEn[index]+"_"+child[i]+"_1.png");
              stringList.add("fishImg/"+fishShapeEn[index]+"_"+child[i]+"_2.png");
              shipTypeModel.setName(""+Unicode.unicode2String(nameArray1[n]));
              shipTypeModel.setmUrl(stringList);
              // Passes the raw code as the last argument, so a checked row stores that code, not
              // its position, in the shape_detail fragment.
              addChildItem(FISHSHAPEDETAIL,childLin,shipTypeModel,i,dataMap.get(""+FISHSHAPEDETAIL),selectRel,child[i]);
          }
      }
    }
     /**
      * Builds an expandable section for categories 10 to 12 and registers its rows in dataMap
      * under the index, so checking one row unchecks the others.
      */
     void  addFishType(int index  ,String text,List<ShipTypeModel>  shipTypeModelList,LinearLayout  parent){

        View view = LayoutInflater.from(mContext).inflate(R.layout.fish_search_shape, null, false);
         if(index==FISHSTRAIP||index==FISHSTRAIP+1||index==FISHSTRAIP+2){
             view.setVisibility(View.GONE);
         }
        TextView itemDialogName= (TextView) view.findViewById(R.id.itemDialogName);
        final ImageView updownIm= (ImageView) view.findViewById(R.id.updownIm);
        final LinearLayout childLin= (LinearLayout) view.findViewById(R.id.childLin);
        final LinearLayout rootLin= (LinearLayout) view.findViewById(R.id.rootLin);
        final  RelativeLayout  selectRel= (RelativeLayout) view.findViewById(R.id.selectRel);
        childLin.setVisibility(View.GONE);
        childLin.setTag("1");
        // Tapping the summary removes this category from searchMap, unchecks every row and marks
        // the summary as empty with tag "-1".
        selectRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseValue(index,index,false);
                setViewNormal(dataMap.get(""+index),index,null);
                selectRel.setTag("-1");
                selectRel.setVisibility(View.GONE);
                TextView textView= (TextView) selectRel.findViewById(R.id.textView);
                textView.setText("");
            }
        });
        if(shipTypeModelList!=null){

            List<View>  views=new ArrayList<>();
            // Clears and reuses an existing list when the section is rebuilt, keeping one registry
            // per index.
            if(!dataMap.containsKey(""+index)){
                dataMap.put(""+index,views);
            }else{
                views=dataMap.get(""+index);
                views.clear();
            }
            for(int i=0;i<shipTypeModelList.size();i++){
                ShipTypeModel  shipTypeModel=shipTypeModelList.get(i);
                    // Passes "0" as the code because only the shape branch of addChildItem parses
                    // it.
                    addChildItem(index,childLin,shipTypeModel,i,views,selectRel,"0");
            }
        }
        rootLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childLin.getTag().equals("1")) {
                    childLin.setTag("2");
                    childLin.setVisibility(View.VISIBLE);
                    updownIm.setImageResource(R.drawable.select_up);
                    selectRel.setVisibility(View.GONE);
                } else {
                    childLin.setTag("1");
                    childLin.setVisibility(View.GONE);
                    updownIm.setImageResource(R.drawable.select_down);
                    if(!selectRel.getTag().equals("-1")){
                        selectRel.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        itemDialogName.setText(text);
        parent.addView(view);
    }
    /**
     * Looks up a drawable id by name in the app package; the platform returns 0 when the name is
     * not found, and callers skip that.
     */
    int  getResources(String str){
         return  mContext.getResources().getIdentifier(str,"drawable",mContext.getPackageName());
    }
    /**
     * Inflates one checkable row, adds it to views for sibling resets, and wires its click to
     * update both the section summary shipTypeView and searchMap.
     */
    void  addChildItem(final int index, LinearLayout parent, ShipTypeModel shipTypeModel, final int i, List<View> views, final RelativeLayout shipTypeView, final String in){
        final View view = LayoutInflater.from(mContext).inflate(R.layout.fish_search_childitem_new, null, false);
        views.add(view);
        final ImageView updownIm= (ImageView) view.findViewById(R.id.updownIm);
        final LinearLayout rootLin= (LinearLayout) view.findViewById(R.id.rootLin);
        final TextView itemDialogName= (TextView) view.findViewById(R.id.itemDialogName);
        SimpleDraweeView shipTypeImg1= (SimpleDraweeView) view.findViewById(R.id.ivFishOne);
        SimpleDraweeView shipTypeImg2= (SimpleDraweeView) view.findViewById(R.id.ivFishTwo);
        // Drawable ids fill the first and then the second image; a third entry or more is ignored.
        if(shipTypeModel.getmImages()!=null){
            if(shipTypeModel.getmImages().size()>0){
                shipTypeImg1.setImageResource(shipTypeModel.getmImages().get(0));
            }
            if(shipTypeModel.getmImages().size()>1){
                shipTypeImg2.setImageResource(shipTypeModel.getmImages().get(1));
            }
         }

        if(shipTypeModel.getmUrl()!=null){
            if(shipTypeModel.getmUrl().size()>0){
                // Each asset is decoded separately, so a missing or unreadable file only leaves
                // that image unset; the exception is printed.
                try {
                    InputStream is = mContext.getAssets().open(shipTypeModel.getmUrl().get(0));
                    shipTypeImg1.setImageBitmap(BitmapFactory.decodeStream(is));
                    is.close();
                    } catch (Exception e) {
                      e.printStackTrace();
                    }
            }
            if(shipTypeModel.getmUrl().size()>1){
                try {
                    InputStream is = mContext.getAssets().open(shipTypeModel.getmUrl().get(1));
                    shipTypeImg2.setImageBitmap(BitmapFactory.decodeStream(is));
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Row tag "1" means unchecked and "2" means checked.
        rootLin.setTag("1");
        final TextView textView= (TextView) shipTypeView.findViewById(R.id.textView);
        rootLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every other row of the same category first, so at most one row per
                // category stays checked.
                setViewNormal(dataMap.get(""+index),index,view);
                if (rootLin.getTag().equals("1")) {
                    rootLin.setTag("2");
                    updownIm.setImageResource(R.drawable.checkbox_mall_sel);
                    textView.setText(itemDialogName.getText());
                    shipTypeView.setTag(""+i);
                    // For the shape detail, the top-level shape summary also shows the chosen
                    // name. The searchMap value uses the parsed code in, and all three shape slots
                    // in mList are filled.
                    if(shape!=null&&index==9){
                        RelativeLayout relativeLayout= (RelativeLayout) shape.findViewById(R.id.selectRel);
                        TextView textView=  (TextView) shape.findViewById(R.id.textView);
                        textView.setText(itemDialogName.getText());
                        relativeLayout.setTag(""+i);
                        int in1=Integer.parseInt(in);
                        chooseValue(index,in1,true);
                        setMlistView(index,view,shipTypeView,shape);
                    }else{
                        // Other categories store the query string at this row's position, for
                        // example queryMap.get(10).get(2) for the third tail row.
                        chooseValue(index,i,true);
                        setMlistView(index,view,shipTypeView,null);
                    }
                } else {
                    // Unchecking clears the summary, tags it "-1" and removes the category from
                    // searchMap; mList keeps the row view.
                    rootLin.setTag("1");
                    updownIm.setImageResource(R.drawable.checkbox_mall);
                    textView.setText("");
                    shipTypeView.setTag("-1");
                    chooseValue(index,i,false);
                }
            }
        });

         itemDialogName.setText(shipTypeModel.getName());
        parent.addView(view);
    }
    /**
     * Maps a category index to its mList slots. Indexes below 9 use index-1, and 9 uses 8, 9 and
     * 10. Index 10 uses 11 and 12, 11 uses 13 and 14, and 12 uses 15 and 16. Each higher index
     * needs an extra offset because the shape category takes three slots.
     */
    void setMlistView(int index,View view,View shipTypeView,View shape){
        int pos=index-1;
       if(index<FISHSHAPEDETAIL){
           mList.set(pos,view);
       }else
       if(index==FISHSHAPEDETAIL){
           mList.set(pos,view);
           mList.set(pos+1,shipTypeView);

          mList.set(pos+2,shape);
       }else if(index==10){
           mList.set(index+1,view);
           mList.set(index+2,shipTypeView);
       }else if(index==11){
           mList.set(index+2,view);
           mList.set(index+3,shipTypeView);
       }else if(index==12){
           mList.set(index+3,view);
           mList.set(index+4,shipTypeView);
       }
    }

    /**
     * Removal, or replacement, of a category's single searchMap entry, followed by a callback in
     * both cases. For index 9, pos is a detail code: pos 3 stores " and shape_detail='3'". Other
     * indexes read queryMap.get(index).get(pos).
     */
    void  chooseValue(int index,int pos,boolean isAdd){
        if(!isAdd){
            searchMap.remove(""+index);
            if(mCallBack!=null){
                mCallBack.dialogCallback(searchMap);
            }
            return;
        }
        if(index!=FISHSHAPEDETAIL) {
            if(TextUtils.isEmpty(searchMap.get(""+index))){
                String str=queryMap.get(index).get(pos);
                searchMap.put(index+"",str);
            }else{
                searchMap.remove(index+"");
                String str=queryMap.get(index).get(pos);
                searchMap.put(index+"",str);
            }
        }else{
            if(TextUtils.isEmpty(searchMap.get(""+index))){
                searchMap.put(index+"", " and shape_detail='"+pos+"'");
            }else{
                searchMap.remove(index+"");
                searchMap.put(index+"", " and shape_detail='"+pos+"'");
            }
        }
        if(mCallBack!=null){
            mCallBack.dialogCallback(searchMap);
        }
    }
  /**
   * Unchecks every row in views except view, which may be null to uncheck all of them. For the
   * shape index, the group summaries are also cleared, but only when the list has at least one
   * row.
   */
  void  setViewNormal(List<View> views,int index,View view){
      if(views!=null){
          for(final View viewOne:views){
              if(view==viewOne){
                  continue;
              }
              final LinearLayout rootLin= (LinearLayout) viewOne.findViewById(R.id.rootLin);
              ImageView updownIm= (ImageView) viewOne.findViewById(R.id.updownIm);
              updownIm.setImageResource(R.drawable.checkbox_mall);
              rootLin.setTag("1");
              if(index==FISHSHAPEDETAIL){
                  setShapeListNor();
              }
          }
      }
  }
    /**
     * Returns a grid cell to its normal background. A null cell is ignored, which covers grid
     * positions that have no child view.
     */
    void setViewNormal(View view) {
        if(view!=null){
            View textView= view.findViewById(R.id.itemaddressImg);
            textView.setVisibility(View.INVISIBLE);
            View textView1= view.findViewById(R.id.textView);
            textView1.setBackgroundResource(R.drawable.btn_fish_nor);
        }
    }
    /**
     * Same lookups as setViewNormal, but with the selected background.
     */
    void setViewSelect(View view) {
        if(view!=null){
            View textView= view.findViewById(R.id.itemaddressImg);
            textView.setVisibility(View.INVISIBLE);
            View textView1= view.findViewById(R.id.textView);
            textView1.setBackgroundResource(R.drawable.button_address_select_bg);
        }
    }
    /**
     * Copies the list into an array of the same size; an empty list gives an empty array.
     */
    String[]  getStrArr(List<String>  list){
        String[]  friendArray0=new String[list.size()];
        for (int  i=0,n=list.size();i<n;i++){
            friendArray0[i]=list.get(i);
        }
        return  friendArray0;
    }
    /**
     * Receives searchMap after every change: keys are category indexes as strings and values are
     * query fragments.
     */
    public  interface   CallBack{
        void dialogCallback( Map<String,String> map);
    }
    /**
     * Adds a three-column grid section for the given category straight into dialogShipLin. The
     * grid's tag holds the chosen position as a string.
     */
    void  addSearchView(final int index,String text,final String[] friendArray){
        int length = 3;
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_ship, null, false);
        if(index==3||index==4||index==6||index==7||index==8){
            view.setVisibility(View.GONE);
        }
        TextView itemDialogName= (TextView) view.findViewById(R.id.itemDialogName);
        final GridView itemDialogGridView= (GridView) view.findViewById(R.id.itemDialogGridView);
        itemDialogName.setText(text);
        final GridViewAdapter adapter = new GridViewAdapter(mContext,friendArray);
        itemDialogGridView.setNumColumns(length);
        itemDialogGridView.setBackground(null);
        itemDialogGridView.setAdapter(adapter);
        // Height is set after the adapter, because the measurement below reads its item views.
        setListViewHeightBasedOnChildren(itemDialogGridView);
        dialogShipLin.addView(view);
        itemDialogGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Resets every cell before the new state is applied, so only the clicked cell can
                // end up highlighted.
                for(int  i=0,n=friendArray.length;i<n;i++){
                    View view1=itemDialogGridView.getChildAt(i);
                     setViewNormal(view1);
                }
                // With no entry for this category, the clicked position is selected and its query
                // string from queryMap is stored.
                if(TextUtils.isEmpty(searchMap.get(""+index))){
                    String str= queryMap.get(index).get(position);
                    searchMap.put(index+"",str);
                    setViewSelect(view);
                    setMlistView(index,view,null,null);
                    itemDialogGridView.setTag(""+position);
                }else{
                    String s=""+itemDialogGridView.getTag();
                    // Clicking the already chosen cell again deselects it and removes the category
                    // entry.
                    if(s.equals(""+position)){
                        setViewNormal(view);
                        searchMap.remove(""+index);
                        itemDialogGridView.setTag("");
                    }else {
                        String str= queryMap.get(index).get(position);
                        setViewSelect(view);
                        searchMap.remove(""+index);
                        searchMap.put(index+"",str);
                        setMlistView(index,view,null,null);
                        itemDialogGridView.setTag(""+position);
                    }
                }
                // The callback runs on every grid click, including deselection.
                if(mCallBack!=null){
                    mCallBack.dialogCallback(searchMap);
                }
            }
        });

    }
   /**
    * Both buttons close the dialog. Selections have already been sent through the callback, so OK
    * needs no further work.
    */
   @OnClick({R.id.clearBnt,R.id.okBnt})
   public void  onClick(View view){
       switch (view.getId()){//清空按钮
           // Resets the highlighted views, empties searchMap and then sends the empty map before
           // closing.
           case R.id.clearBnt:
               clearView();
               searchMap.clear();
               if(mCallBack!=null){
                   mCallBack.dialogCallback(searchMap);
               }
               dismiss();
               break;
           case R.id.okBnt://确定按钮
               dismiss();
               break;
       }
   }


   /**
    * Resets the look of each non-null slot according to its position in the layout set up by init.
    * searchMap itself is cleared by the caller.
    */
   void   clearView(){
       for(int  i=0;i<mList.size();i++){
           View view=mList.get(i);
           if(view==null){
               continue;
           }
           // Slots 0 to 7 hold grid cells.
           if((i+1)<FISHSHAPEDETAIL){
               setViewNormal(view);
           }else if((i+1)==FISHSHAPEDETAIL|| (i+1)==FISHSHAPEDETAIL+3|| (i+1)==FISHSHAPEDETAIL+5|| (i+1)==FISHSHAPEDETAIL+7){
               LinearLayout rootLin= (LinearLayout) view.findViewById(R.id.rootLin);
               ImageView updownIm= (ImageView) view.findViewById(R.id.updownIm);
               updownIm.setImageResource(R.drawable.checkbox_mall);
               rootLin.setTag("1");
           }else if((i+1)==FISHSHAPEDETAIL+1||(i+1)==FISHSHAPEDETAIL+2||(i+1)==FISHSHAPEDETAIL+4||(i+1)==FISHSHAPEDETAIL+6||(i+1)==FISHSHAPEDETAIL+8){
               TextView textView= (TextView) view.findViewById(R.id.textView);
               RelativeLayout shipTypeView= (RelativeLayout) view.findViewById(R.id.selectRel);
               textView.setText("");
               shipTypeView.setTag("-1");
               shipTypeView.setVisibility(View.GONE);
           }else if((i+1)==FISHSHAPEDETAIL+2){
               TextView textView= (TextView) view.findViewById(R.id.textView);
               RelativeLayout shipTypeView= (RelativeLayout) view.findViewById(R.id.selectRel);
               textView.setText("");
               shipTypeView.setTag("-1");
               shipTypeView.setVisibility(View.GONE);
           }
       }
   }
    /**
     * Places the dialog at the top right, 5 pixels down, at four fifths of the width from
     * DensityUtils.getScreenW and full height. For a width of 1080 that is 864. Any exception is
     * printed and the dialog is not shown.
     */
    public void showDialog() {
        try {
            Window window = this.getWindow();
            window.setGravity(Gravity.RIGHT | Gravity.TOP);
            android.view.WindowManager.LayoutParams var = window.getAttributes();
            var.y = 5;
            var.width = DensityUtils.getScreenW(mContext)* 4/5;
            var.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(var);
            this.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the grid height to the sum of one measured item per row, so that it does not scroll
     * inside the dialog.
     */
    public void setListViewHeightBasedOnChildren(GridView listView) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        // Steps by 3 to match the three columns: 7 items measure items 0, 3 and 6, giving three
        // rows.
        for (int i = 0,n=listAdapter.getCount(); i < n; i+=3) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // A measure spec of 0 is UNSPECIFIED with size 0, so each item reports its natural
            // height.
            listItem.measure(0,0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 累加每一行的高度
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }

    /**
     * Shows one text cell per string, always in the normal background. Highlighting is applied
     * afterwards to the grid's child views by the click handler.
     */
    public class GridViewAdapter extends BaseAdapter {

        private Context context;
        String[] resArray;

        public GridViewAdapter(Context context, String[] resArray){
            this.context = context;
            this.resArray = resArray;
        }

        @Override
        public int getCount() {
            return resArray.length;
        }

        @Override
        public Object getItem(int position) {
            return resArray[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Recycled views are reused, and the text and background are set again each time.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.gridview_item, null);
            }
            TextView textView= (TextView) convertView.findViewById(R.id.textView);
            textView.setText(resArray[position]);
            textView.setBackgroundResource(R.drawable.btn_fish_nor);
            return convertView;
        }
    }
}
