package com.syrotro;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.pdfview.ActionHost;
import com.syrotro.office.ui.phone.R;
import com.syrotro.ui.dialog.SelecetSavePathBaseDialog;
import com.syrotro.ui.widget.OptionGroupAdapterAbstract;
import com.syrotro.ui.widget.OptionGroupRecyclerView;

import emo.chart.control.ChartCommage;
import emo.chart.control.VChart;
import emo.chart.thumbnail.StyleThumbnailBuilder;
import emo.graphics.solid.GeoHelper;
import java.util.HashMap;
import java.util.Map;

public abstract class ViewControllerBase extends ViewControllerAbstract implements
        Handler.Callback, View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, CompoundButton.OnCheckedChangeListener,
        OptionView.Callback, SelecetSavePathBaseDialog.SaveClickCallback {

	/**
	 * Option page listing chart colour schemes; picking one in a group sends its item id to action
	 * 545.
	 */
	protected class ChartColorSchemeOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

		private OptionGroupRecyclerView detailView;

		ChartColorSchemeOption() {
			super(ViewControllerBase.this.activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_color_scheme));
			detailView = (OptionGroupRecyclerView) View.inflate(ViewControllerBase.this.activity, R.layout.yozo_ui_option_page_layout_ss_chart_color_scheme, null);
			detailView.setCallback(this);
		}

		@Override
		public View getView() {
			return detailView;
		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView rootView, int itemId, boolean isChecked) {
			// 不理不睬；
		}

		@Override
		public void onItemClicked(OptionGroupRecyclerView rootView, int itemId) {
			// 不理不睬；
		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView rootView, int groupId, int itemId) {
			//点击时候刷新配色方案
			ViewControllerBase.this.performAction(545, itemId);
		}

		@Override
		void setViewState(Object msg) {
			// The colour scheme array resource is looked up by name from the first value of action
			// 156, e.g. 3 gives "yozo_ui_option_array_chart_color_scheme_group_3".
			String key = "yozo_ui_option_array_chart_color_scheme_group_" + ((int[]) ViewControllerBase.this.activity.getActionValue(156))[0];
			int id = ViewControllerBase.this.activity.getResources().getIdentifier(key, "array", ViewControllerBase.this.activity.getPackageName());
            TypedArray array = ViewControllerBase.this.activity.getResources().obtainTypedArray(id);
            // Entry 0 of the array is the group id and entries 1..n-1 are the items, hence
            // length-1 items and the i+1 offset.
            final int groupId =  array.getResourceId(0, 0);
            detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
                @Override
                public int getItemCount() {
                    return array.length() - 1;
                }

                @Override
                public Object getItem(int i) {
                    Object[] o = {i, groupId, array.getResourceId(i + 1, 0)};
                    // The typed array is recycled once the last item (index length-2) is read, so
                    // that read must come last; reading the array after it is not allowed.
                    if (i == array.length() - 2) {
                        array.recycle();
                    }
                    return o;
                }
            });

            int[] itemId = (int[]) ViewControllerBase.this.getActionValue(545);
            if (itemId != null) {
            	int groupIndex = itemId[0];
            	int child = itemId[1];
            	// A checked item is set only when the child index is -1, and it is the group index
            	// modulo 8: 13 gives item 5.
            	if (child == -1) {
            		int checkedItem = groupIndex % 8;
            		detailView.setGroupCheckedItem(groupId, checkedItem);
                }
			}
		}
	}

	/**
	 * Option page showing thumbnails of the chart styles; thumbnails are cached per chart object
	 * and type.
	 */
	protected class ChartStyleOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

		private OptionGroupRecyclerView detailView;
		private Map<String, Bitmap[]> cacheIcons = new HashMap<>();

		ChartStyleOption() {
			super(ViewControllerBase.this.activity.getResources().getString(R.string.yozo_ui_ss_option_name_chart_style));
			detailView = (OptionGroupRecyclerView) View.inflate(ViewControllerBase.this.activity, R.layout.yozo_ui_option_page_layout_ss_chart_style, null);
			detailView.setCallback(this);
		}

		@Override
		public View getView() {
			return detailView;
		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView rootView, int itemId, boolean isChecked) {
		}

		@Override
		public void onItemClicked(OptionGroupRecyclerView rootView, int itemId) {
		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView rootView, int groupId, final int itemId) {
			// -1 means nothing is checked, so no action is sent.
			if(itemId==-1) return;
			Object styleId = ViewControllerBase.this.getActionValue(544);
			// The style action runs only when the chosen id differs from the current one, so
			// re-selecting the same style does nothing.
			if((Integer)styleId!=itemId)
				ViewControllerBase.this.performAction(544, itemId);
		}

		@Override
		void setViewState(Object msg) {
			VChart vchart = ChartCommage.getActiveVChart();
			if(vchart!=null) {
				if(vchart.isChangeStyleThumbnail()) {
					int[] value = (int[]) ViewControllerBase.this.getActionValue(156);
					// Packs the two values of action 156 into one int, the first in the upper 16
					// bits: [2, 5] gives 131077.
					int temp = (value[0] << 16) + value[1];
					// The cache key is the chart object id followed by the packed type, with no
					// separator: id 7 and [2, 5] give "7131077".
					String key = String.valueOf(((GeoHelper)ChartCommage.getActiveVChart().getApplicatinChart().getSolidObject()).getObjectId()) + temp;
					// Drops the cached thumbnails for this chart and type so the next load builds
					// them again.
					cacheIcons.remove(key);
				}
				loadCurrentStylesImages();
			}
		}
		
		private void loadCurrentStylesImages() {

			int[] array = (int[]) ViewControllerBase.this.getActionValue(156);
			int temp = (array[0] << 16) + array[1];
			String key = String.valueOf(((GeoHelper)ChartCommage.getActiveVChart().getApplicatinChart().getSolidObject()).getObjectId()) + temp;
			MyAsyncTask myAsyncTask = new MyAsyncTask();
			myAsyncTask.execute(key);
		}

		/**
		 * Builds or fetches the thumbnails off the UI thread, then fills the list and checks the
		 * current style.
		 */
		private class MyAsyncTask extends ActionHost<String, Void, Object> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}


			@Override
			protected Object doInBackground(String... key) {
				// Thumbnails are built only when the key has no cached entry; otherwise the cached
				// array is returned.
				if ( cacheIcons.get(key[0]) == null) {

						// Prepares a looper for this thread if it has none, and quits it again
						// after the thumbnails are built.
						if(Looper.myLooper()==null) {
							Looper.prepare();
						}
						Bitmap[] bitmaps = StyleThumbnailBuilder.buildThumbnails().toArray(new Bitmap[0]);
						cacheIcons.put(key[0], bitmaps);
						if(Looper.myLooper()!=null) {
						Looper.myLooper().quitSafely();
					}
				}
					return cacheIcons.get(key[0]);

			}

			@Override
			protected void onPostExecute(Object bitmaps) {
				detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {

					@Override
					public Object getItem(int position) {
						// Each item is {position, style group id, thumbnail}.
						return new Object[]{position, R.id.yozo_ui_option_item_group_ss_chart_style_id, ((Bitmap[]) bitmaps)[position]};
					}

					@Override
					public int getItemCount() {
						return ((Bitmap[])bitmaps).length;
					}
				});
				// The style from action 544 is checked only after the new data is set.
				int id = (int) ViewControllerBase.this.getActionValue(544);
				detailView.setGroupCheckedItem(R.id.yozo_ui_option_item_group_ss_chart_style_id, id);

			}
		}
	}

	/**
	 * Option page listing the subtypes of one chart type; its title is the type name.
	 */
	protected class ChartSubTypeOption extends OptionAbstract implements OptionGroupRecyclerView.Callback {

		private OptionGroupRecyclerView detailView;
		/**
		 * 1 when the page is filled from the current chart or a message asks for it; this decides
		 * which action a choice is sent to.
		 */
		private int operType;

		ChartSubTypeOption() {
			super(false);
			detailView = (OptionGroupRecyclerView) View.inflate(ViewControllerBase.this.activity, R.layout.yozo_ui_option_page_layout_ss_chart_type_subtype, null);
			detailView.setCallback(this);
		}

		@Override
		public View getView() {
			return detailView;
		}

		@Override
		public void onItemCheckedChanged(OptionGroupRecyclerView rootView, int itemId, boolean isChecked) {
		}

		@Override
		public void onItemClicked(OptionGroupRecyclerView rootView, int itemId) {
		}

		@Override
		public void onGroupCheckedChanged(OptionGroupRecyclerView rootView, int groupId, int itemId) {
			int actionId = 41;
			// With operType 1 the result is set and the choice goes to action 156 instead of
			// action 41.
			if (operType == 1) {
				setResult(operType);
				actionId = 156;
			}
			if (groupId == R.id.yozo_ui_option_id_chart_type_00) {
				ViewControllerBase.this.performAction(actionId, new int[]{0, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_01) {
				ViewControllerBase.this.performAction(actionId, new int[]{1, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_02) {
				ViewControllerBase.this.performAction(actionId, new int[]{2, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_03) {
				ViewControllerBase.this.performAction(actionId, new int[]{3, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_04) {
				ViewControllerBase.this.performAction(actionId, new int[]{4, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_05) {
				ViewControllerBase.this.performAction(actionId, new int[]{5, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_06) {
				ViewControllerBase.this.performAction(actionId, new int[]{6, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_07) {
				ViewControllerBase.this.performAction(actionId, new int[]{7, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_08) {
				ViewControllerBase.this.performAction(actionId, new int[]{8, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_09) {
				// Groups 00–08 send their own index, but 09–11 send index+1, so index 9 is never
				// sent from here.
				ViewControllerBase.this.performAction(actionId, new int[]{10, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_10) {
				ViewControllerBase.this.performAction(actionId, new int[]{11, itemId});
			} else if (groupId == R.id.yozo_ui_option_id_chart_type_11) {
				ViewControllerBase.this.performAction(actionId, new int[]{12, itemId});
			}
		}

		@Override
		void setViewState(Object msg) {
			TypedArray array = null;
			int type;
			int subType;
			String  specifiedTitle = "";
			String src = "";
			// With no message the type and subtype come from action 156, and that subtype is
			// checked; with a message the type comes from it and no subtype is preset.
			if (msg == null) {
				// 需要从应用处组织
				int[] typeValue = (int[]) ((Object) ViewControllerBase.this.getActionValue(156) == null ? null : ViewControllerBase.this.getActionValue(156));
				if(typeValue == null) {
					return;
				}
				type = typeValue[0];
				subType = typeValue[1];
				operType = 1;
			} else {
				// The message is {operType as Integer, type as decimal String}, e.g. {1, "3"}.
				Object[] chartTypeOption = (Object[])msg;
				operType = ((Integer)chartTypeOption[0]);
				src = (String)chartTypeOption[1];
				type = Integer.parseInt(src);
				subType=-1;
			}

			int resId = 0;
			// A type outside 0–11 leaves resId at 0 and the title empty.
			switch (type) {
				case 0:
					resId = R.array.yozo_ui_option_array_chart_type00_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_00);
					break;
				case 1:
					resId = R.array.yozo_ui_option_array_chart_type01_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_01);
					break;
				case 2:
					resId = R.array.yozo_ui_option_array_chart_type02_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_02);
					break;
				case 3:
					resId = R.array.yozo_ui_option_array_chart_type03_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_03);
					break;
				case 4:
					resId = R.array.yozo_ui_option_array_chart_type04_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_04);
					break;
				case 5:
					resId = R.array.yozo_ui_option_array_chart_type05_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_05);
					break;
				case 6:
					resId = R.array.yozo_ui_option_array_chart_type06_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_06);
					break;
				case 7:
					resId = R.array.yozo_ui_option_array_chart_type07_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_07);
					break;
				case 8:
					resId = R.array.yozo_ui_option_array_chart_type08_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_08);
					break;
				case 9:
					resId = R.array.yozo_ui_option_array_chart_type09_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_09);
					break;
				case 10:
					resId = R.array.yozo_ui_option_array_chart_type10_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_10);
					break;
				case 11:
					resId = R.array.yozo_ui_option_array_chart_type11_subtype_group;
					specifiedTitle = detailView.getResources().getString(R.string.yozo_ui_option_name_chart_type_11);
					break;

			}

			array = ViewControllerBase.this.activity.getResources().obtainTypedArray(resId);
			final int groupId = array.getResourceId(0, 0);

			final TypedArray finalArray = array;
			detailView.setData(new OptionGroupAdapterAbstract.GetDataCallback() {
				@Override
				public int getItemCount() {
					return finalArray.length() - 1;
				}

				@Override
				public Object getItem(int i) {
					Object[] o = {i, groupId, finalArray.getResourceId(i + 1, 0)};
					// Same rule as the colour scheme list: the array is recycled when the last
					// item is read, so that read must come last.
					if (i == finalArray.length() - 2) {
						finalArray.recycle();
					}
					return o;
				}
			});
			
			setTitle(specifiedTitle);

			if (msg == null) {
				detailView.setGroupCheckedItem(groupId, subType);
			} else {
				int[] style = (int[]) ViewControllerBase.this.getActionValue(156);
				// With a message, the current subtype is checked only under operType 1 and only
				// when action 156 holds the same type.
				if (operType== 1 && style[0] == type) {
					detailView.setGroupCheckedItem(groupId, style[1]);
				}
			}
		}
	}
}
