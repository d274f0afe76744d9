/*
 * Serializes one chart of a workbook into an XML element tree, reading every setting through
 * ChartProps and ChartRanges lookups keyed by the chart index and numeric property keys. The
 * public write method fixes the scale factor, the default auto-font flag and the chart type. It
 * then writes the axis scalings and a Chart element whose contents descend through plot area,
 * series groups, series, data points, labels, axes and legend. Shared helpers turn style indexes
 * into Border or Line, Interior, Font, Alignment, Marker and Number elements, map colors through
 * the palette and hand fill effects to the owning exporter, while cell ranges and literal arrays
 * become formula-style reference text.
 */
package emo.fc.chartxml;

import emo.base.CmValueList;
import emo.base.font.CharAttr;
import emo.base.ref.CellRange;
import emo.base.ref.ChartDataBlock;
import emo.chart.undo.ChartRanges;
import emo.chart.data.ChartTitles;
import emo.chart.pie.MarkerStyles;
import emo.chart.undo.ChartViewUtil;
import emo.commonkit.ChartProps;
import emo.commonkit.FillUtil;
import emo.doors.ContentObject;
import emo.doors.PropertySet;
import emo.doors.StyleTable;
import emo.draw.style.color.DefaultColors;
import emo.ebeans.Settings;
import emo.fc.util.PathUtil;
import emo.simpletext.model.CharAttrs;
import emo.simpletext.model.ComposeElement;
import emo.simpletext.model.SysRange;
import emo.spreadsheet.model.Sheet;
import emo.wp.control.TextObject;

import java.util.Vector;

import orge.dom4j.Element;
import orge.dom4j.Namespace;
import orge.dom4j.QName;

/**
 * One instance serves a single chart: the constructor binds the workbook, chart index, exporter
 * and palette, and write sets scaleFactor, defaultFlag and chartType before any private writer
 * reads them.
 */
public class ChartXmlWriter {

	/**
	 * Source of every property lookup, the sheet list used for range names, and the style table.
	 */
	private PropertySet workbook;
	/**
	 * Scopes every ChartProps and ChartRanges lookup to this one chart.
	 */
	private int chartIndex;
	/**
	 * Cast from the workbook's chart sheet; only its name is used, as the Chart element's Name.
	 */
	private Sheet chartModel;

	/**
	 * Every element this class creates uses this namespace, except the FILL element inside a fill
	 * effect, which uses the exporter's fill namespace.
	 */
	private Namespace namespace;
	/**
	 * Resolves character attributes and fill images by their index.
	 */
	private StyleTable styleTable;
	/**
	 * Converts stored color values to the index text written in every ColorIndex element.
	 */
	private ColorPalette palette;
	/**
	 * Supplies the namespaces and the writeFill routine for image or gradient fills.
	 */
	private ChartXmlExporter owner;

	/**
	 * Set by write; multiplied into font sizes by roundValue only when its def argument is true.
	 */
	private float scaleFactor;
	/**
	 * Packed type code read in write; the high 16 bits hold the main type and the low 16 the
	 * subtype, as writeChartContents splits them.
	 */
	private int chartType;
	/**
	 * Fallback for the tri-state auto-font settings: a stored 1 means true, 0 means false, and any
	 * other value uses this flag.
	 */
	private boolean defaultFlag;

	/**
	 * Reads the chart namespace from the exporter and the style table from the workbook's book
	 * once so all helpers share them, and initializes ChartViewUtil before any series name or
	 * range lookup made later by write.
	 */
	public ChartXmlWriter(PropertySet wb, int chartid, ChartXmlExporter cxWriter, ColorPalette p) {
		workbook = wb;
		chartIndex = chartid;
		owner = cxWriter;
		palette = p;
		namespace = cxWriter.namespaces.chartNamespace;

		chartModel = (Sheet) wb.getChartSheet();
		styleTable = wb.getBook().getStyleTable();
		ChartViewUtil.init();
	}

	// 按缩放比例换算后取整到0.5
	private float roundValue(float f, boolean def) {
		// Scaling happens only when def is true; otherwise the raw size is rounded. Example: size
		// 10.3 with scale 1.5 becomes 15.45, whose fraction .45 lies between .25 and .75, so 15.5
		// is returned.
		if (def)
			f *= scaleFactor;
		// The cast truncates toward zero, so a fraction of exactly .25 rounds down and .75 rounds
		// up. Example: 12.8 leaves a fraction of .8 and returns 13.
		int in = (int) f;

		float decimal = f - (float) in;
		if (decimal <= .25)
			return in;
		else if (decimal < .75)
			return in + .5F;
		else
			return in + 1;
	}

	private int writeCaptionText(Element ele, ContentObject src, boolean isAutoText, boolean isAutoColor, int point) {
		Element captionEle = ele.addElement(new QName("Caption", namespace));
		captionEle.addElement(new QName("DataSource", namespace)).addText(String.valueOf(-1));
		Element textEle = captionEle.addElement(new QName("Data", namespace));
		String value = null;

		if (src == null && isAutoText) {
			// The auto title is built for element 0 of the series list, so this path needs the
			// chart to have at least one series.
			value = ChartTitles.getAutoTitle(workbook, chartIndex, ChartRanges.getSeries(workbook, chartIndex, false)[0]);
		} else if (src instanceof SysRange) {
			value = ((SysRange) src).getText();
		} else if (src instanceof TextObject) {
			ComposeElement ce = ((TextObject) src).getRange();

			int start = ce.getStartParaRow(null);
			int end = ce.getEndParaRow(null);

			// Ignoring format and adding literal quote characters wraps all runs so the Data text
			// reads as one quoted string containing Font elements.
			textEle.setIgnoreFormat(true);

			textEle.addText("\"");
			Vector texts = new Vector();
			CmValueList vl = new CmValueList(); // 映射属性索引和texts中索引
			Vector attributes = new Vector(); // 保存字符属性

			// Paragraph rows from start up to, but not including, end are scanned; each run's text
			// and attributes are collected into parallel vectors, skipping null or empty runs.
			for (int i = start; i < end; i++) {
				int num = workbook.getRunCount(i, i);
				for (int j = 0; j < num; j++) {
					SysRange cr = (SysRange) workbook.getRun(i, j + 1);
					if (cr == null)
						continue;
					value = cr.getText();
					if (value == null || value.length() == 0)
						continue;
					texts.addElement(value); // 保存一组<Font></Font>中的文字

					// 直接从styleTable里取出字符属性，没有转换
					int attrIndex = cr.getSharedAttrIndex(); // 保存一组<Font></Font>的属性
					// Attributes are looked up once per shared attribute index: vl records the
					// index beside each entry, so a repeated index reuses the CharAttr stored at
					// its first position. vl, texts and attributes always grow together, keeping
					// positions aligned.
					attributes.addElement(vl.indexOf(attrIndex) == -1 ? CharAttrs.lookup(attrIndex, styleTable)
							: attributes.elementAt(vl.indexOf(attrIndex)));
					vl.add(attrIndex);
				}
			}

			// All runs but the last are written as they are; the last drops one trailing newline
			// so the caption does not end in a line break. Runs here are not scaled and pass dp
			// -1, so no title font is borrowed.
			int _cnt = texts.size() - 1;
			for (int k = 0; k < _cnt; k++)
				writeFontRun(textEle, (String) texts.elementAt(k), (CharAttr) attributes.elementAt(k), false, -1);

			value = (String) texts.elementAt(_cnt);
			writeFontRun(textEle, value.endsWith("\n") ? value.substring(0, value.length() - 1) : value, (CharAttr) attributes.elementAt(_cnt), false, -1);
			textEle.addText("\"");
			return -1;
		}

		// Reached for the auto title and SysRange paths; null or empty text leaves Data empty.
		// point is passed so writeFontRun can borrow the title font when no run attributes exist.
		if (value != null && value.length() > 0) {
			value = value.endsWith("\n") ? value.substring(0, value.length() - 1) : value;
			textEle.setIgnoreFormat(true);
			textEle.addText("\"");
			writeFontRun(textEle, value, null, isAutoColor, point);
			textEle.addText("\"");
		}
		return -1;
	}

	/**
	 * Writes one Graph's chart type and its series for axis group type. The type code and desc
	 * come from the last series, scanning from the end, whose group value 16242 equals type;
	 * otherwise chart value 16209 and desc 1 are used. hasLine carries bits across groups: 1 once
	 * a nonzero-desc group is seen, 2 once a zero-desc group is. Only the first group of each kind
	 * may draw up-down bars. Returns the updated bits.
	 */
	private int writeSeriesGroup(Element pltAreaEle, int[] series, int type, int hasLine) {
		int groupObj = -1;
		int groupDesc = 1;
		int len = series.length;
		CmValueList vl = new CmValueList();

		int _l = len;
		// 得到系列所属类型
		while (--_l >= 0) {
			if (type == ChartProps.getExtValue(workbook, chartIndex, 655360, series[_l], 16242)) {
				groupObj = ChartProps.getExtValue(workbook, chartIndex, 655360, series[_l], 16243);
				groupDesc = ChartProps.getValue(workbook, chartIndex, 655360, series[_l], -180);
				break;
			}
		}

		if (groupObj == -1) {
			groupObj = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16209);
		}

		// Builds an order-indexed list padded with -1. Example: series [5,7] with orders 3 and 1
		// give [-1,7,-1,5]; unset orders use array position. Because the loop runs backwards, when
		// two series share an order the one earlier in the array wins.
		while (--len >= 0) {
			int order = ChartProps.getExtValue(workbook, chartIndex, 655360, series[len], 16244);
			if (order == -1 || order == Integer.MAX_VALUE)
				order = len;

			while (vl.size() < order + 1)
				vl.add(-1);
			vl.set(order, series[len]);
		}
		// The chart type and its options are written before any Series so they lead the Graph
		// element.
		writeChartType(pltAreaEle, groupObj, groupDesc);

		int part = -1;
		// A nonzero desc uses group key 58 and zero uses 59, the same split writeUpDownBars and
		// writeBarOptions make.
		int flag = hasLine;
		boolean autoDraw = false;

		// 处理组是否有线
		if (groupDesc != 0) {
			if ((flag & 1) == 0) {
				flag |= 1;
				if (ChartProps.getGroupExtValue(workbook, chartIndex, 196608, 58, -120) == 1)
					autoDraw = true;
			}
		} else {
			if ((flag & 2) == 0) {
				flag |= 2;
				if (ChartProps.getGroupExtValue(workbook, chartIndex, 196608, 59, -120) == 1)
					autoDraw = true;
			}
		}
		part = vl.size();
		for (int i = 0; i < part; i++) {
			int series1 = vl.get(i);
			if (series1 == -1)
				continue;
			// A series with no group value counts as group 0, matching how writePlotArea collects
			// groups.
			int type1 = ChartProps.getExtValue(workbook, chartIndex, 655360, series1, 16242);
			if (type1 == -1)
				type1 = 0;

			if (type == type1) {
				Element e = pltAreaEle.addElement(new QName("Series", namespace));
				writeSeries(e, series1, groupDesc);
				// autoDraw is cleared after the first matching series, so each group attaches
				// up-down bars to one series at most.
				if (autoDraw)
					writeUpDownBars(e, series1);
				autoDraw = false;
			}
		}

		return flag;
	}

	/**
	 * Renders a CellRange as a sheet-qualified absolute reference, or null for a null range.
	 * PathUtil.isBitSet on the flags with 17 gives a '#REF' sheet name, with 18 returns the whole
	 * text '*REF!', and with 16 marks an external book, whose sheet is named Sheet plus its index
	 * and gets the book name in brackets. Several areas are joined in parentheses, e.g.
	 * ('Data'!$A$1:$A$3,'Data'!$C$1:$C$3).
	 */
	private String formatRangeRef(CellRange cr) {
		String bookName = null;
		if (cr == null)
			return null;
		int type = cr.getFlags();
		String sheetName;
		if (PathUtil.isBitSet(type, 17)) {
			sheetName = "#REF";
		} else if (PathUtil.isBitSet(type, 18)) {
			return "*REF!";
		} else {
			if (PathUtil.isBitSet(type, 16)) {
				bookName = cr.getBookName();
				sheetName = "Sheet" + String.valueOf(cr.getSheetIndex());
			} else {
				// Local ranges resolve the sheet name from the workbook's sheet list by index.
				sheetName = workbook.getBook().getSheetList().getSheetName(cr.getSheetIndex());
			}
		}

		int len = cr.getStartRows().length;
		StringBuffer refStr = new StringBuffer();
		if (len == 1) {
			appendReferencePart(refStr, cr, bookName, sheetName, 0);
		} else {
			refStr.append('(');
			int last = len - 1;
			for (int i = 0; i <= last; i++) {
				appendReferencePart(refStr, cr, bookName, sheetName, i);
				if (i != last)
					refStr.append(',');
			}
			refStr.append(')');
		}
		return refStr.toString();
	}

	/**
	 * Produces an array constant such as {1.0,2.5} from Java's double text of each element; null
	 * or empty input yields null, which callers treat as no data.
	 */
	private String formatNumberArray(double[] arr) {
		if (arr == null || arr.length == 0)
			return null;
		int len = arr.length;
		StringBuffer bf = new StringBuffer();
		bf.append('{'); // 数组引用用大括号括起
		int last = len - 1;
		for (int i = 0; i < last; i++) {
			bf.append(String.valueOf(arr[i]));
			bf.append(',');
		}
		bf.append(String.valueOf(arr[last]));
		bf.append('}');
		return bf.toString();
	}

	/**
	 * Writes numbers unquoted only when every element parses as a double, otherwise quotes every
	 * element. Example: ["1","2"] becomes {1.0,2.0} while ["1","x"] becomes {"1","x"}; one
	 * unparseable element switches the whole array to the quoted form.
	 */
	private String formatStringArray(String[] arr) {
		if (arr == null || arr.length == 0)
			return null;
		int len = arr.length;
		try {
			double[] d_arr = new double[len];
			for (int i = 0; i < len; i++) {
				d_arr[i] = Double.parseDouble(arr[i]);
			}
			return formatNumberArray(d_arr);
		} catch (Exception e) {
			StringBuffer bf = new StringBuffer();
			bf.append('{'); // 数组引用用大括号括起
			int last = len - 1;
			for (int i = 0; i < last; i++) {
				bf.append("\""); // 每个元素用双引号括起
				bf.append(arr[i]);
				bf.append("\"");
				bf.append(","); // 逗号分隔
			}
			bf.append("\"");
			bf.append(arr[last]);
			bf.append("\"");
			bf.append('}');
			return bf.toString();
		}
	}

	/**
	 * Appends one area from entry index of the range's parallel start and end arrays, as
	 * [book]'sheet'!$A$1 or with a :$B$4 end. Rows are stored zero-based and written one-based.
	 * Columns below 26 are one letter; larger ones use the quotient plus 64 and the remainder plus
	 * 65, so column 27 gives A then B, i.e. AB. The end part is omitted when start and end are the
	 * same cell.
	 */
	private StringBuffer appendReferencePart(StringBuffer bf, CellRange cr, String bookName, String sheetName, int index) {
		// 写外部工作簿名称
		if (bookName != null) {
			bf.append('[');
			bf.append(bookName);
			bf.append(']');
		}
		// 写工作表名称
		bf.append('\'');// 工作表名称两边加单引号
		bf.append(sheetName);
		bf.append('\'');
		bf.append('!');
		// 写起始单元格
		int scol = cr.getStartColumns()[index];
		int srow = cr.getStartRows()[index] + 1;
		int ecol = cr.getEndColumns()[index];
		int erow = cr.getEndRows()[index] + 1;
		bf.append('$');
		int letter;
		if (scol > 25) {
			// 第一个字符
			letter = ((int) (scol / 26)) + 64;
			bf.append(String.valueOf((char) letter).toUpperCase());
			letter = scol % 26 + 65;
		} else {
			letter = scol + 65;
		}
		bf.append(String.valueOf((char) letter).toUpperCase());
		bf.append('$');
		bf.append(srow);
		// 写结束单元格
		if (srow != erow || scol != ecol) {
			bf.append(':');
			bf.append('$');
			if (ecol > 25) {
				// 第一个字符
				letter = ((int) (ecol / 26)) + 64;
				bf.append(String.valueOf((char) letter).toUpperCase());
				ecol = ecol % 26;
			}
			letter = ecol + 65;
			bf.append(String.valueOf((char) letter).toUpperCase());
			bf.append('$');
			bf.append(erow);
		}
		return bf;
	}

	/**
	 * Writes one Scaling per axis from ChartRanges.getAxes. ScaleID equals the axis index for 0
	 * and 1 and the index plus one otherwise, the numbering writeAxis also uses. Orientation comes
	 * from mask 0x80 of the nested axis flags; fixed Minimum and Maximum come from keys 135 and
	 * 136 when masks 1 and 2 are clear.
	 */
	private void writeScaling(Element e) {
		int scales[] = ChartRanges.getAxes(workbook, chartIndex);
		int len = scales == null ? 0 : scales.length;
		int id = -1;
		String scalesText = null;

		for (int i = 0; i < len; i++) {
			Element scaleEle = e.addElement(new QName("Scaling", namespace));
			id = scales[i] < 2 ? scales[i] : scales[i] + 1;
			scalesText = String.valueOf(id);
			scaleEle.addElement(new QName("ScaleID", namespace)).addText(scalesText);

			int flag = ChartProps.getNestedFlags(workbook, chartIndex, 131072, scales[i], 29, -140, false);
			boolean reversed = false;
			// Integer.MAX_VALUE marks a missing flag word and leaves MinMax; since it has all low
			// bits set, the fixed Minimum and Maximum branches are skipped too.
			if (flag != Integer.MAX_VALUE)
				if ((flag & 0x80) == 128) {// 刻度反转
					reversed = true;
				}
			Element tmpEle = null;
			if (reversed) {
				tmpEle = scaleEle.addElement(new QName("Orientation", namespace));
				tmpEle.addText("MaxMin");
			} else {
				tmpEle = scaleEle.addElement(new QName("Orientation", namespace));
				tmpEle.addText("MinMax");
			}

			if ((flag & 1) == 0) {
				double value = ChartProps.getDoubleValue(workbook, chartIndex, 131072, scales[i], 135);
				tmpEle = scaleEle.addElement(new QName("Minimum", namespace));
				tmpEle.addText(String.valueOf(value), false);
			} else {
				// For an automatic minimum, an even-indexed axis may still carry a stored day
				// value (-468), written unless PathUtil.isBitSet(flag, 10) holds or the value is
				// -1 or Integer.MAX_VALUE; the maximum below works the same with 11 and -469.
				if (!PathUtil.isBitSet(flag, 10) && scales[i] % 2 == 0) {
					int day = ChartProps.getNestedFlags(workbook, chartIndex, 131072, scales[i], 29, -468, false);
					if (day != -1 && day != Integer.MAX_VALUE) {
						tmpEle = scaleEle.addElement(new QName("Minimum", namespace));
						tmpEle.addText((String.valueOf(day)));
					}
				}
			}
			if ((flag & 2) == 0) {
				double value = ChartProps.getDoubleValue(workbook, chartIndex, 131072, scales[i], 136);
				tmpEle = scaleEle.addElement(new QName("Maximum", namespace));
				tmpEle.addText(String.valueOf(value), false);
			} else {
				if (!PathUtil.isBitSet(flag, 11) && scales[i] % 2 == 0) {
					int day = ChartProps.getNestedFlags(workbook, chartIndex, 131072, scales[i], 29, -469, false);
					if (day != -1 && day != Integer.MAX_VALUE) {
						tmpEle = scaleEle.addElement(new QName("Maximum", namespace));
						tmpEle.addText(String.valueOf(day));
					}
				}
			}
		}

		// The extra scale 4 is written only with exactly three axes, one of the two listed chart
		// type codes and PathUtil.isBitSet(-197 value, 7); writePlotArea applies the same test
		// before adding axis 3.
		int group = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16209);
		if ((scales == null) || (scales.length != 3) || (group != 589826 && group != 589827))
			return;

		int angle = ChartProps.getChartValue(workbook, chartIndex, 196608, -197);
		if (PathUtil.isBitSet(angle, 7)) {
			Element scaleEle = e.addElement(new QName("Scaling", namespace));
			scaleEle.addElement(new QName("ScaleID", namespace)).addText("4");
			scaleEle.addElement(new QName("Orientation", namespace)).addText("MinMax");
		}
	}

	/**
	 * Fills the Chart element in a fixed order: name, options, page setup, title, border,
	 * interior, font, corners, optional position and size, 3-D view, plot area and legend. Chart
	 * value -199 drives the shadow and rounded corners, and -197 drives size-with-window and
	 * legend visibility.
	 */
	private void writeChartContents(Element ele, int model) {
		ele.addElement(new QName("Name", namespace)).addText(chartModel.getName(), false);
		int flag = ChartProps.getChartValue(workbook, chartIndex, 196608, -199);
		int optflag = ChartProps.getChartValue(workbook, chartIndex, 196608, -197);
		if ((optflag & 0x2) == 0x2) {
			ele.addElement(new QName("Options", namespace)).addElement(new QName("SizeWithWindow", namespace));
		}
		Element e = ele.addElement(new QName("PageSetup", namespace)).addElement(new QName("ChartSize", namespace)).addText("FullPage");

		// A chart title is written only when a text object exists at title index 0.
		if (ChartRanges.getTextObject(workbook, chartIndex, 786432, 0) != null)
			writeTitleOrLabel(ele, 0, true, false);
		// Passed as the fallback weight code, so an unset border weight writes Narrow.
		int color = -1;

		int style = ChartProps.getChartValue(workbook, chartIndex, 196608, 27);
		writeBorderLineDefault(ele, style, true, color);
		style = ChartProps.getChartValue(workbook, chartIndex, 196608, 19);
		// Mask 0x2 of the -199 value adds Shadow to the chart interior.
		writeInterior(ele, style, (flag & 0x2) == 2, false, false);

		// A font index of -1 would make writeFont write nothing, so -1 and Integer.MAX_VALUE fall
		// back to the workbook's default font index.
		style = ChartProps.getChartValue(workbook, chartIndex, 196608, 10);
		// 字体不能没有
		if (style == -1 || style == Integer.MAX_VALUE)
			style = ChartProps.getDefaultFontIndex(workbook);
		writeFont(ele, style, defaultFlag, false);

		if (PathUtil.isBitSet(flag, 0x2))
			ele.addElement(new QName("RoundedCorners", namespace));
		// 如果整个图形则写出绘图区域的位置和尺寸，否则不写
		if (model == 1) {
			Element tmpEle = ele.addElement(new QName("Left", namespace));
			tmpEle.addText(String.valueOf(0));
			tmpEle = ele.addElement(new QName("Top", namespace));
			tmpEle.addText(String.valueOf(0));

			// 宽度为整个图像所占宽度，高度按图表的宽高比例获得
			double width = 14654.399414;
			tmpEle = ele.addElement(new QName("Width", namespace));
			tmpEle.addText(String.valueOf(width));

			// Width is fixed and height keeps the stored proportion: height = w × width / h, with
			// h from 16197 and w from 16198. Example: h 400 and w 300 give about 10990.80; missing
			// or non-positive values use a fixed height instead.
			int h = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16197);
			int w = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16198);
			if (h > 0 && w > 0 && h != Integer.MAX_VALUE && w != Integer.MAX_VALUE) {
				double height = w * width / h;
				tmpEle = ele.addElement(new QName("Height", namespace));
				tmpEle.addText(String.valueOf(height));
			} else {
				double height = 9004.790039;
				tmpEle = ele.addElement(new QName("Height", namespace));
				tmpEle.addText(String.valueOf(height));
			}
		}

		// View3D is written for subtypes above 2 of main types 0, 1 and 5, for type 2 subtype 6,
		// and for main types 10 to 13.
		flag = chartType;
		int det = flag >> 16;
		int det1 = flag & 0xffff;
		if (((det < 2) || (det == 5)) && det1 > 2 || (det == 2 && det1 == 6) || det == 10 || det == 11 || det == 12 || det == 13) {
			writeView3D(ele, det, det1);
		}

		Element e1 = ele.addElement(new QName("PlotArea", namespace));
		writePlotArea(e1);
		// Legend visibility uses mask 0x8 of -197; when clear, an empty Legend holding Delete is
		// still written.
		if ((optflag & 0x8) != 8) {
			ele.addElement(new QName("Legend", namespace)).addElement(new QName("Delete", namespace));
		} else {
			e = ele.addElement(new QName("Legend", namespace));
			writeLegend(e);
		}
	}

	/**
	 * Writes View3D with only non-default settings, then Walls as a sibling under the Chart
	 * element. Elevation (-381) is written within -90..90 unless it is 15, and rotation (-380)
	 * within 0..360 unless it is 20; perspective and height percent depend on the flag word -103.
	 */
	private void writeView3D(Element ele, int type, int style) {
		Element vieEle = ele.addElement(new QName("View3D", namespace));

		int angle = 15;
		int f = 0;
		int ps = 20;
		int valueScale = 100;
		// 取上下角度
		angle = ChartProps.getGroupValue(workbook, chartIndex, 196608, 58, -381, false);
		if (angle >= -90 && angle <= 90 && angle != 15)
			vieEle.addElement(new QName("Elevation", namespace)).addText(String.valueOf(angle));

		// 取左右角度
		angle = ChartProps.getGroupValue(workbook, chartIndex, 196608, 58, -380, false);
		if (angle >= 0 && angle <= 360 && angle != 20)
			vieEle.addElement(new QName("Rotation", namespace)).addText(String.valueOf(angle));

		// 取透视度
		f = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, 58, -103);
		// With unset flags, main types 13 and 5 and subtype 6 of types 10 and 12 default the flag
		// word to 1 instead of -1.
		if (f == -1 && (type == 13 || type == 5 || (type == 10 && style == 6) || (type == 12
				&& style == 6)))
			f = 1;
		// 是否正交
		if (PathUtil.isBitSet(f, 0x1) || f == -1) {
			vieEle.addElement(new QName("RightAngleAxes", namespace));
		} else {
			// Reached when the flags are set and fail the right-angle test. An unset perspective
			// (-69) defaults to 0 or 15 for type 13 by subtype and 15 for subtype 6 of types 10
			// and 12; it is written doubled, e.g. 30 becomes 60, and omitted at 15 or outside
			// 0..100.
			valueScale = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, 58, -69);
			if (valueScale == -1 && type == 13) {
				if (style >= 2)
					valueScale = 0;
				else
					valueScale = 15;
			} else if (valueScale == -1 && ((type == 10 && style == 6) || (type == 12 && style == 6))) {
				valueScale = 15;
			}
			if (valueScale >= 0 && valueScale <= 100 && valueScale != 15)
				vieEle.addElement(new QName("Perspective", namespace)).addText(String.valueOf(valueScale * 2));
		}

		// 是否自动缩放
		if (PathUtil.isBitSet(f, 0x0) || f == -1) {
			vieEle.addElement(new QName("AutoScale", namespace));
		} else {
			// Reached when the flags are set and fail the auto-scale test; HeightPercent (-379) is
			// written within 5..500 unless it is 100.
			ps = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, 58, -379);
			if (ps >= 5 && ps <= 500 && ps != 100)
				vieEle.addElement(new QName("HeightPercent", namespace)).addText(String.valueOf(ps));
		}

		// Walls uses keys 27 and 19 under 262144, the same keys writePlotArea reads for the plot
		// area when usesSeriesStyle is false.
		Element wallEle = ele.addElement(new QName("Walls", namespace));
		f = ChartProps.getChartValue(workbook, chartIndex, 262144, 27);
		writeBorderLineDefault(wallEle, f, true, -1);
		// 取背景墙填充信息
		f = ChartProps.getChartValueOrDefault(workbook, chartIndex, 262144, 19, true);
		writeInterior(wallEle, f, false, false, false);
	}

	/**
	 * Writes a series' name, explode or default line, caption, categories or X values, values or Y
	 * values, and bubble sizes. type is the main type (high 16 bits), desc the full type code, and
	 * group the desc passed down from writeSeriesGroup. For each part, range flag bits 1, 2, 4 and
	 * 8 select a linked range reference (DataSource 0); external-book ranges and unlinked parts
	 * fall back to literal text (DataSource -1).
	 */
	private void writeSeriesValues(Element e, int index, int type, int desc, int group) {

		CellRange cr = null;
		Element temEle = null;
		ChartDataBlock block = ChartRanges.getDataBlock(workbook, chartIndex, index);
		if (block == null)
			return;

		// 取名称
		String value = ChartViewUtil.getSeriesName(workbook, block);
		if (value != null) {
			temEle = e.addElement(new QName("Name", namespace));
			temEle.addText(value, true);
		}

		// 取系列样式,需要特殊处理
		int model = -1;
		// For the three listed type codes an Explode is always written: chart value 16424, or
		// 16425 when group is 0, or 25 when the value is negative.
		if (desc == 196611 || desc == 196612 || desc == 393217) {
			model = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16424);
			if (group == 0)
				model = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16425);
			if (model >= 0) {
				temEle = e.addElement(new QName("Explode", namespace));
				temEle.addText(String.valueOf(model));
			} else {
				e.addElement(new QName("Explode", namespace)).addText("25");
			}
		} else if (desc == 196610 || desc == 196613) { // 线形系列、雷达折线默认为Hairline
			temEle = e.addElement(new QName("Line", namespace));
			temEle.addElement(new QName("LineStyle", namespace)).addText("Solid");
			temEle = temEle.addElement(new QName("Weight", namespace));
			temEle.addText("Hairline");
		}

		int flag = ChartViewUtil.getRangeFlags(block);
		cr = ChartViewUtil.getRange(block, 16236, workbook, chartIndex);
		// A linked range is used only when its flag bit is set, the range exists and
		// PathUtil.isBitSet(flags, 16) is false; otherwise the literal series name is tried.
		if ((flag & 1) == 1 && (cr != null) && !PathUtil.isBitSet(cr.getFlags(), 16)) {
			temEle = e.addElement(new QName("Caption", namespace));
			writeDataSourceText(temEle, 0, formatRangeRef(cr));
		} else if ((value = ChartViewUtil.getSeriesName(workbook, block)) != null && value.length() > 0) {
			temEle = e.addElement(new QName("Caption", namespace));
			// Literal names are wrapped in double quotes, e.g. Sales becomes "Sales".
			value = "\"".concat(value).concat("\"");
			writeDataSourceText(temEle, -1, value);
		}

		// 取x数据系列
		cr = ChartViewUtil.getRange(block, 16237, workbook, chartIndex);
		if ((flag & 2) == 2 && (cr != null) && !PathUtil.isBitSet(cr.getFlags(), 16)) {
			// Main types 4 and 8 use the XValue and YValue element names; all other types use
			// Category and Value.
			temEle = e.addElement(type == 4 || type == 8 ? new QName("XValue", namespace) : new QName("Category", namespace));
			writeDataSourceText(temEle, 0, formatRangeRef(cr));
		} else if ((value = formatStringArray(ChartViewUtil.getCategoryTexts(workbook, block))) != null) {
			temEle = e.addElement(type == 4 || type == 8 ? new QName("XValue", namespace) : new QName("Category", namespace));
			writeDataSourceText(temEle, -1, value);
		}

		// 取y数据系列
		cr = ChartViewUtil.getRange(block, 16238, workbook, chartIndex);
		if ((flag & 4) == 4 && (cr != null) && !PathUtil.isBitSet(cr.getFlags(), 16)) {
			temEle = e.addElement(type == 4 || type == 8 ? new QName("YValue", namespace) : new QName("Value", namespace));
			writeDataSourceText(temEle, 0, formatRangeRef(cr));
		} else if ((value = formatStringArray(ChartViewUtil.getValueTexts(workbook, block, 32760))) != null && value.length() > 0) {
			temEle = e.addElement(type == 4 || type == 8 ? new QName("YValue", namespace) : new QName("Value", namespace));
			writeDataSourceText(temEle, -1, value);
		}

		// 取气泡数据系列
		cr = ChartViewUtil.getRange(block, 16239, workbook, chartIndex);

		if ((flag & 8) == 8 && (cr != null) && !PathUtil.isBitSet(cr.getFlags(), 16)) {
			temEle = e.addElement(new QName("BubbleSize", namespace));
			writeDataSourceText(temEle, 0, formatRangeRef(cr));
		} else if ((value = formatStringArray(ChartViewUtil.getValueTexts(workbook, block, 32761))) != null && value.length() > 0) {
			temEle = e.addElement(new QName("BubbleSize", namespace));
			writeDataSourceText(temEle, -1, value);
		}
	}

	/**
	 * Writes a Number element when the label links to its source format or has its own. A set
	 * format index (key 25) looks up the format text (key 124) and cancels linking, so a custom
	 * format takes precedence. If only linking remains, SourceLinked is followed by BuiltInFormat
	 * 0; if neither applies nothing is written.
	 */
	private void writeNumberFormat(Element ele, int type, int coll, boolean linkSource) {
		String formatInfo = null;
		int formatIndex = ChartProps.getValue(workbook, chartIndex, type, coll, 25);
		if (formatIndex != -1 && formatIndex != Integer.MAX_VALUE) {
			formatIndex = ChartProps.getValue(workbook, chartIndex, type, coll, 25);
			formatInfo = ChartProps.getStyleText(workbook, 268435485, formatIndex, 124);
			linkSource = false;
		}

		if ((!linkSource) && (formatInfo == null))
			return;
		Element numEle = ele.addElement(new QName("Number", namespace));
		if (linkSource)
			numEle.addElement(new QName("SourceLinked", namespace));
		if (formatInfo != null) {
			numEle.addElement(new QName("FormatString", namespace)).addText(formatInfo, true);
		} else {
			numEle.addElement(new QName("BuiltInFormat", namespace)).addText("0");
		}
	}

	/**
	 * model 0 writes DataSource 0 for a range reference and any other model writes -1 for literal
	 * text. Null or empty text writes nothing, leaving the caller's element without data.
	 */
	private void writeDataSourceText(Element ele, int model, String str) {
		if (str == null || str.length() == 0)
			return;

		QName name = null;
		if (model == 0) {
			ele.addElement(new QName("DataSource", namespace)).addText("0");
			name = new QName("Data", namespace);
		} else {
			ele.addElement(new QName("DataSource", namespace)).addText("-1");
			name = new QName("Data", namespace);
		}
		ele.addElement(name).addText(str);
	}

	/**
	 * Writes a DataPoint only when its line style (74), interior (68), marker (30) or explode
	 * (16426) is set or its auto color flag (-178) is 1; -1 and Integer.MAX_VALUE count as unset.
	 * dp packs the series in the high 16 bits and the point in the low 16, so 0x30002 is point 2
	 * of series 3; the series part picks the default marker style. def chooses Border or Line, as
	 * the series does.
	 */
	private void writeDataPoint(Element ele, int dp, boolean def) {

		boolean autoColor = false;
		Element pEle = null;
		int returnValue = -1;
		int fill = ChartProps.getValue(workbook, chartIndex, 327680, dp, 74);
		int pic = ChartProps.getValue(workbook, chartIndex, 327680, dp, 68);
		if (ChartProps.getValue(workbook, chartIndex, 327680, dp, -178) == 1)
			autoColor = true;
		int marker = ChartProps.getValue(workbook, chartIndex, 327680, dp, 30);
		int explode = ChartProps.getExtValue(workbook, chartIndex, 327680, dp, 16426);

		if ((fill == -1 || fill == Integer.MAX_VALUE) && (pic == -1 || pic == Integer.MAX_VALUE) && (marker == -1 || marker == Integer.MAX_VALUE)
				&& (explode == -1 || explode == Integer.MAX_VALUE) && !autoColor)
			return;

		pEle = ele.addElement(new QName("DataPoint", namespace));
		// 写数据点索引值
		int index = 0xffff & dp;

		pEle.addElement(new QName("Index", namespace)).addText(String.valueOf(index));
		// Negative explode values are treated as unset and not written.
		if (explode >= 0)
			pEle.addElement(new QName("Explode", namespace)).addText(String.valueOf(explode));
		writeBorderLineDefault(pEle, fill, def, returnValue);
		writeInterior(pEle, pic, autoColor, false, false);
		writeMarker(pEle, marker, (dp >> 16));
	}

	/**
	 * Passes series index -1, so a missing color becomes 0 rather than a series default color.
	 */
	private void writeBorderLineDefault(Element ele, int line, boolean autoColor, int defColor) {
		writeBorderLine(ele, line, autoColor, defColor, -1);
	}

	/**
	 * Turns line style index line into a Border (autoColor true) or Line element. Kind -155: 0
	 * writes nothing, 1 writes ColorIndex none, others write color, dash style (-154) and weight
	 * (-153). A missing color (Integer.MAX_VALUE) uses default series color (index % 56) + 8 when
	 * index is a series index and autoColor is false, e.g. series 60 uses entry 12; otherwise 0.
	 */
	private void writeBorderLine(Element ele, int line, boolean autoColor, int defColor, int index) {
		if (line == -1)
			return;
		int nestType = ChartProps.getStyleValue(workbook, 268435487, line, -155);
		if (nestType == 0)
			return;

		Element lineEle = ele.addElement(autoColor ? new QName("Border", namespace) : new QName("Line", namespace));
		if (nestType == 1) {
			lineEle.addElement(new QName("ColorIndex", namespace)).addText("none");
		} else {
			int color = ChartProps.getStyleColor(workbook, 268435487, line, -151, false);
			if (color == Integer.MAX_VALUE) {
				// 没有颜色时按系列序号取默认颜色
				if ((index >= 0) && !autoColor) {
					index = (index % 56) + 8;
					color = DefaultColors.seriesColors[index].d();
				} else {
					color = 0;
				}
			}

			color = palette.toIndex(color);
			lineEle.addElement(new QName("ColorIndex", namespace)).addText(String.valueOf(color), false);
			nestType = ChartProps.getStyleValue(workbook, 268435487, line, -154);
			String value = "solid";
			if (nestType == 2) {
				value = "Dash";
			} else if (nestType == 3) {
				value = "dot";
			} else if (nestType == 4) {
				value = "DashDot";
			} else if (nestType == 5) {
				value = "DashDotDot";
			} else if (nestType == 6) {
				value = "Grey50";
			} else if (nestType == 7) {
				value = "Grey75";
			} else if (nestType == 8) {
				value = "Grey25";
			}

			lineEle.addElement(new QName("LineStyle", namespace)).addText(value, false);
			// An unset weight (-1) takes defColor, so writeTrendline's 3 yields Medium; codes
			// other than 1, 3 and 4 write Narrow.
			nestType = ChartProps.getStyleColor(workbook, 268435487, line, -153, true);
			if (nestType == -1)
				nestType = defColor;
			value = "Narrow";
			if (nestType == 1) {
				value = "hairline";
			} else if (nestType == 3) {
				value = "Medium";
			} else if (nestType == 4) {
				value = "Wide";
			}
			lineEle.addElement(new QName("Weight", namespace)).addText(value);
		}
	}

	/**
	 * Writes a LegendEntry with its one-based index, plus Delete when b is true. For a listed
	 * entry, its own auto-font flag -183 overrides autoText when 1 or 0 and its font (key 10) is
	 * written; leftover hidden entries pass coll -1 and stop after Index and Delete.
	 */
	private void writeLegendEntry(Element lege, int seriesIndex, boolean b, int coll, boolean autoText) {
		Element legEle = lege.addElement(new QName("LegendEntry", namespace));
		legEle.addElement(new QName("Index", namespace)).addText(String.valueOf(seriesIndex));
		if (b) {
			legEle.addElement(new QName("Delete", namespace));
		}
		if (coll == -1)
			return;

		int ignore = ChartProps.getValue(workbook, chartIndex, 524288, coll, -183);
		if (ignore == 1)
			autoText = true;
		else if (ignore == 0)
			autoText = false;

		ignore = ChartProps.getValue(workbook, chartIndex, 524288, coll, 10);
		writeFont(legEle, ignore, autoText, true);
	}

	private void writeTitleOrLabel(Element ele, int coll, boolean title, boolean vLable) {
		// 如果为轴文本且不显示，直接返回
		if (coll > 4) {
			int style = ChartProps.getNestedValue(workbook, chartIndex, 131072, coll - 5, 29, -140);
			if ((style & 0x40) != 0x40)
				return;
		}
		ContentObject src = ChartRanges.getTextObject(workbook, chartIndex, 786432, coll);
		int flag = ChartProps.getValue(workbook, chartIndex, 786432, coll, -187);
		boolean hasTitleText = PathUtil.isBitSet(flag, 0);
		boolean isAutoText = false;
		Element ele1 = ele.addElement(title ? new QName("Title", namespace) : new QName("LabelEntry", namespace));

		// 取是否使用自动字体处理
		int status = ChartProps.getValue(workbook, chartIndex, 786432, coll, -186);
		if (status == 1)
			isAutoText = true;
		else if (status == 0)
			isAutoText = false;
		else
			isAutoText = defaultFlag;

		// 写入字体
		if (writeCaptionText(ele1, src, hasTitleText, isAutoText, coll) == -1) {
			// writeCaptionText returns -1 on every path, so the stored font (key 10) is written
			// whenever it is set.
			int fontIndex = ChartProps.getValue(workbook, chartIndex, 786432, coll, 10);
			if (fontIndex != -1 && fontIndex != Integer.MAX_VALUE) {
				writeFont(ele1, fontIndex, isAutoText, true);
			}
		}

		// When no alignment style exists and the text belongs to a Left or Right axis (vLable), a
		// centered Alignment is written as the fallback.
		if (!writeAlignment(ele1, ChartProps.getValue(workbook, chartIndex, 786432, coll, 26), false) && vLable) {
			Element alignEle1 = ele1.addElement(new QName("Alignment", namespace));
			alignEle1.addElement(new QName("Horizontal", namespace)).addText("Center");
			alignEle1.addElement(new QName("Vertical", namespace)).addText("Center");
			alignEle1.addElement(new QName("Rotation", namespace)).addText("Center");
		}

		// 取边框信息
		status = ChartProps.getValue(workbook, chartIndex, 786432, coll, 27);
		// A missing border writes ColorIndex none explicitly, as writeBorderLineDefault writes
		// nothing for -1.
		if (status == -1) {
			ele1.addElement(new QName("Border", namespace)).addElement(new QName("ColorIndex", namespace)).addText("none");
		} else {
			writeBorderLineDefault(ele1, status, true, -1);
		}
		// 取填充信息
		status = ChartProps.getValue(workbook, chartIndex, 786432, coll, 19);
		// Passing autoColor true makes an unset fill still write Interior with ColorIndex none;
		// mask 0x4 of the -187 value adds Shadow.
		writeInterior(ele1, status, (flag & 0x4) == 0x4, false, true);
	}

	/**
	 * Writes an Interior for fill style fill, or nothing when the fill is -1 and no flag is set.
	 * With fill -1, autoColor gives format 1 (ColorIndex none) and otherwise 0, which writes only
	 * the Shadow or Invert children. Stored format -210: 1 writes none; 2 writes the palette index
	 * of color -229 unless the style has a fill image, in which case the exporter's writeFill
	 * emits a FillEffect. color adds Shadow and light adds Invert.
	 */
	private void writeInterior(Element ele, int fill, boolean color, boolean light, boolean autoColor) {
		if ((fill == -1) && !color && !light && !autoColor)
			return;

		int fillFormat = 0;
		if (fill == -1)
			fillFormat = autoColor ? 1 : 0;
		else
			fillFormat = ChartProps.getStyleValue(workbook, 268435479, fill, -210);
		Element interior = ele.addElement(new QName("Interior", namespace));

		if (fillFormat == 1) {
			interior.addElement(new QName("ColorIndex", namespace)).addText("none");
		} else if (fillFormat == 2) {
			// 没有填充效果时写背景颜色
			if (FillUtil.getFillImage(styleTable, 268435479, fill) == -1) {
				int background = ChartProps.getStyleValue(workbook, 268435479, fill, -229);
				interior.addElement(new QName("ColorIndex", namespace)).addText(String.valueOf(palette.toIndex(background)), false);
			} else {
				Element e = interior.addElement(new QName("FillEffect", namespace)).addElement(new QName("FILL", owner.namespaces.fillNamespace));
				owner.writeFill(e, styleTable, 268435479, fill);
			}
		}

		if (color)
			interior.addElement(new QName("Shadow", namespace));
		if (light)
			interior.addElement(new QName("Invert", namespace));
	}

	/**
	 * Writes one Axis for axis index 0 to 3; the series argument holds the chart's title indexes.
	 * Elements follow in this order: placement, ids, delete, line, gridlines, title, crossing,
	 * alignment, font, number format, ticks, tick label position, type, units and display units.
	 */
	private void writeAxis(Element ele, int axisIndex, int[] series) {
		Element e = null;
		int axisProtection = ChartProps.getNestedValue(workbook, chartIndex, 131072, axisIndex, 29, -140);
		int[] tempSeries = ChartRanges.getSeries(workbook, chartIndex, false);
		boolean zType = axisIndex < 2;
		int len = tempSeries == null ? 0 : tempSeries.length;
		int order = Integer.MAX_VALUE;
		int topFlag = 0;
		int nestType = 0;
		int type = -1;

		// Among series whose -180 value is nonzero exactly when the axis index is below 2, the one
		// with the lowest group value (16242) supplies the type code (16243, else chart value
		// 16209). Its main type subZF equal to 1 sets vZhou, which swaps horizontal and vertical
		// placements.
		for (int i = 0; i < len; i++) {
			if (((ChartProps.getValue(workbook, chartIndex, 655360, tempSeries[i], -180) != 0) ? 1 : 0) != (zType ? 1
					: 0))
				continue;
			int index = ChartProps.getExtValue(workbook, chartIndex, 655360, tempSeries[i], 16242);
			if (index == -1 || index == Integer.MAX_VALUE)
				continue;
			if (index < order) {
				nestType = ChartProps.getExtValue(workbook, chartIndex, 655360, tempSeries[i], 16243);
				if (nestType == -1 || nestType == Integer.MAX_VALUE)
					nestType = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16209);
				order = index;
			}
		}

		int subZF = nestType >> 16;
		boolean vZhou = (subZF == 1);

		String value = null;
		int state = -1;

		// Each axis reads PathUtil.isBitSet on its partner's flags with 7 (0 pairs with 1, 2 with
		// 3). Example: axis 0 whose partner lacks that bit is placed Bottom, or Left when vZhou is
		// true.
		if (axisIndex == 0) {
			state = ChartProps.getNestedValue(workbook, chartIndex, 131072, 1, 29, -140);
			topFlag = PathUtil.isBitSet(state, 7) ? 1 : 0;
			if (vZhou) {
				if (topFlag == 1)
					value = "Right";
				else
					value = "Left";
			} else {
				if (topFlag == 1)
					value = "Top";
				else
					value = "Bottom";
			}
		} else if (axisIndex == 1) {
			state = ChartProps.getNestedValue(workbook, chartIndex, 131072, 0, 29, -140);
			topFlag = PathUtil.isBitSet(state, 7) ? 1 : 0;
			if (vZhou) {
				if (topFlag == 1)
					value = "Top";
				else
					value = "Bottom";
			} else {
				if (topFlag == 1)
					value = "Right";
				else
					value = "Left";
			}
		} else if (axisIndex == 2) {
			state = ChartProps.getNestedValue(workbook, chartIndex, 131072, 3, 29, -140);
			topFlag = PathUtil.isBitSet(state, 7) ? 1 : 0;
			if (vZhou) {
				if (topFlag == 1)
					value = "Left";
				else
					value = "Right";
			} else {
				if (topFlag == 1)
					value = "Bottom";
				else
					value = "Top";
			}
		} else {
			state = ChartProps.getNestedValue(workbook, chartIndex, 131072, 2, 29, -140);
			topFlag = PathUtil.isBitSet(state, 7) ? 1 : 0;
			if (vZhou) {
				if (topFlag == 1)
					value = "Bottom";
				else
					value = "Top";
			} else {
				if (topFlag == 1)
					value = "Left";
				else
					value = "Right";
			}
		}
		ele.addElement(new QName("Placement", namespace)).addText(value);
		// 写轴和刻度的ID
		int id = axisIndex < 2 ? axisIndex : axisIndex + 1;
		// AxisID and ScaleID share the writeScaling numbering: 0 to 0, 1 to 1, 2 to 3, 3 to 4.
		String idString = String.valueOf(id);
		ele.addElement(new QName("AxisID", namespace)).addText(idString);
		ele.addElement(new QName("ScaleID", namespace)).addText(idString);

		state = ChartProps.getValue(workbook, chartIndex, 131072, axisIndex, -190);
		type = ChartProps.getValue(workbook, chartIndex, 131072, axisIndex, -189);
		// 写入主图与次图标识
		int dFlag = ChartProps.getChartValue(workbook, chartIndex, 196608, -197);

		// Axes 0 to 3 have visibility masks 0x10, 0x20, 0x40 and 0x80 in -197; a clear mask writes
		// Delete, yet the rest of the axis is still written.
		boolean offPic = ((axisIndex == 0) && ((dFlag & 0x10) != 0x10))
				|| ((axisIndex == 1) && ((dFlag & 0x20) != 0x20)) || ((axisIndex == 2) && ((dFlag & 0x40) != 0x40))
				|| ((axisIndex == 3) && ((dFlag & 0x80) != 0x80));
		// 隐藏
		if (offPic) {
			ele.addElement(new QName("Delete", namespace));
		}
		Element temEle;

		// 写轴线框
		writeBorderLineDefault(ele, ChartProps.getValue(workbook, chartIndex, 131072, axisIndex, 70), false, -1);
		// 写主网格线
		if ((state & 0x2) == 2) {
			e = ele.addElement(new QName("MajorGridlines", namespace));
			writeBorderLineDefault(e, ChartProps.getValue(workbook, chartIndex, 131072, axisIndex, 71), false, -1);
		}

		// 写次网格线
		if ((state & 0x40) == 0x40) {
			e = ele.addElement(new QName("MinorGridlines", namespace));
			writeBorderLineDefault(e, ChartProps.getValue(workbook, chartIndex, 131072, axisIndex, 82), false, -1);
		}

		// 写轴标题
		tempSeries = series;
		len = tempSeries == null ? -1 : tempSeries.length - 1;
		// The title of axis n sits at title index n + 1; a Left or Right placement lets
		// writeTitleOrLabel fall back to centered alignment.
		for (int i = len; i >= 0; i--) {
			if (tempSeries[i] == (axisIndex + 1)) {
				writeTitleOrLabel(ele, (axisIndex + 1), true, "Left".equalsIgnoreCase(value) || "Right".equalsIgnoreCase(value));
				break;
			}
		}

		// 写交叉的轴
		id = axisIndex == 3 ? 3 : axisIndex == 2 ? 4 : axisIndex == 1 ? 0 : 1;
		// CrossingAxis maps axis 0 to 1, 1 to 0, 2 to 4 and 3 to 3.
		e = ele.addElement(new QName("CrossingAxis", namespace));
		e.addText(String.valueOf(id), false);

		// 取与其交叉的轴的属性
		id = ((axisIndex == 0) || (axisIndex == 2)) ? axisIndex + 1 : axisIndex - 1;
		// Crossing settings are read from the partner axis: 0 with 1 and 2 with 3.
		int crossType = ChartProps.getValue(workbook, chartIndex, 131072, id, -189);
		// A fixed crossing value (key 139) is used when crossType mask 1 is set, the partner flags
		// exist and their mask 0x10 is clear. Otherwise mask 0x8 reads the nested float -137 as a
		// step count and writes steps - 1 when it exceeds 1 by more than 0.01, e.g. 3.0 gives 2.0.
		int crossProtection = ChartProps.getNestedValue(workbook, chartIndex, 131072, id, 29, -140);
		// 取指定值
		if (((crossType & 1) == 1) && (crossProtection != -1) && ((crossProtection & 0x10) != 0x10)) {
			double value1 = ChartProps.getDoubleValue(workbook, chartIndex, 131072, id, 139);
			e = ele.addElement(new QName("CrossesAt", namespace));
			e.addText(String.valueOf(value1), false);
		}
		else if ((crossType & 0x8) == 0x8) {
			float steps = ChartProps.getNestedFloat(workbook, chartIndex, 131072, id, 29, -137);
			if ((steps - 1.0) > .01F) {
				e = ele.addElement(new QName("CrossesAt", namespace));
				e.addText(String.valueOf(steps - 1), false);
			}
		}

		// 交叉于最大值
		if ((crossProtection & 0x100) == 0x100) {
			e = ele.addElement(new QName("CrossesAt", namespace));
			e.addText("Maximum", false);
		}
		// 取对齐属性
		writeAlignment(ele, ChartProps.getValue(workbook, chartIndex, 131072, axisIndex, 26), true);

		// 取是否使用自动字体处理
		boolean auto = false;
		// Key -188 holds the axis auto-font state: 1 or 0 decides it, any other value falls back
		// to defaultFlag.
		int autoState = ChartProps.getValue(workbook, chartIndex, 131072, axisIndex, -188);
		if (autoState == 1)
			auto = true;
		else if (autoState == 0)
			auto = false;
		else
			auto = defaultFlag;
		// 取字体
		writeFont(ele, ChartProps.getValue(workbook, chartIndex, 131072, axisIndex, 10), auto, true);

		// Mask 0x10 of the -190 state links the number format to the source data.
		writeNumberFormat(ele, 131072, axisIndex, (state & 0x10) == 0x10);
		// 取轴主刻度线类型
		value = null;
		// Major tick masks in -189 are checked in order 0x10, 0x40, 0x80, and with none set no
		// MajorTick is written; minor ticks use 0x200, 0x400, 0x800 and label position 0x1000,
		// 0x2000, 0x4000 the same way.
		if ((type & 0x10) == 0x10) {
			value = "none";
		} else if ((type & 0x40) == 0x40) {
			value = "inside";
		} else if ((type & 0x80) == 0x80) {
			value = "cross";
		}
		if (value != null) {
			e = ele.addElement(new QName("MajorTick", namespace));
			e.addText(value);
		}

		// 取轴次刻度线类型
		value = null;
		if ((type & 0x200) == 0x200) {
			value = "outside";
		} else if ((type & 0x400) == 0x400) {
			value = "inside";
		} else if ((type & 0x800) == 0x800) {
			value = "cross";
		}
		if (value != null) {
			e = ele.addElement(new QName("MinorTick", namespace));
			e.addText(value);
		}

		// 取轴坐标值位置
		value = null;
		if ((type & 0x1000) == 0x1000) {
			value = "none";
		} else if ((type & 0x2000) == 0x2000) {
			value = "High";
		} else if ((type & 0x4000) == 0x4000) {
			value = "Low";
		}

		if (value != null) {
			e = ele.addElement(new QName("TickLabelPosition", namespace));
			e.addText(value);
		}

		// 写入轴类型
		temEle = ele.addElement(new QName("Type", namespace));
		// id records the axis kind for the unit section: 2 value, 1 category, 3 time scale, 0
		// automatic. Main type 4 or a set mask 1 keeps Value.
		value = "Value";
		id = 2;
		if (subZF != 0x4 && (type & 1) != 1) {
			if ((type & 0x4) == 0x4) {
				value = "TimeScale";
				id = 3;
			} else if ((type & 0x08) == 0x8) {
				value = "Category";
				id = 1;
			} else {
				value = "Automatic";
				id = 0;
			}
		}
		// For an even axis whose main type is not 4 or 8, PathUtil.isBitSet(type, 0x10) renames
		// the type to Automatic while id keeps its earlier value.
		if (subZF != 0x4 && subZF != 0x8 && PathUtil.isBitSet(type, 0x10) && (axisIndex % 2) == 0)
			value = "Automatic";
		temEle.setText(value);

		// Reads the style flags of axis axisIndex - 1; unless mask 0x200 is present, CrossBetween
		// MidCategory is written.
		int crossFlag = ChartProps.getStyleValue(workbook, 268435489, ChartProps.getValue(workbook, chartIndex, 131072, axisIndex - 1, 29), -140);
		if (crossFlag == -1 || (crossFlag & 0x200) != 0x200)
			// 类别轴在两个刻度间
			temEle = ele.addElement(new QName("CrossBetween", namespace)).
						addText("MidCategory");

		// 写入刻度间距信息，或者单位，如月之类
		int axisStyle = ChartProps.getValue(workbook, chartIndex, 131072, axisIndex, 29);
		// Value axes write MajorUnit and MinorUnit (keys 137 and 138, cast to float) unless masks
		// 0x4 or 0x8 of the axis flags are set.
		if (id == 2) {
			if ((axisProtection & 0x4) != 4) {
				value = String.valueOf((float) ChartProps.getDoubleValue(workbook, chartIndex, 131072, axisIndex, 137));
				e = ele.addElement(new QName("MajorUnit", namespace));
				e.addText(value);
			}
			if ((axisProtection & 0x8) != 8) {
				value = String.valueOf((float) ChartProps.getDoubleValue(workbook, chartIndex, 131072, axisIndex, 138));
				e = ele.addElement(new QName("MinorUnit", namespace));
				e.addText(value, false);
			}
		} else if (id == 1) {
			// 写刻度线间隔
			id = ChartProps.getStyleValue(workbook, 268435489, axisStyle, -136);
			// Category skips equal to 1 are not written, for both tick marks (-136) and tick
			// labels (-139).
			if (id != 1) {
				e = ele.addElement(new QName("TickMarkSkip", namespace));
				e.addText(String.valueOf(id), false);
			}
			// 写刻度标签间隔
			id = ChartProps.getStyleValue(workbook, 268435489, axisStyle, -139);
			if (id != 1) {
				e = ele.addElement(new QName("TickLabelSkip", namespace));
				e.addText(String.valueOf(id), false);
			}
		} else if (id == 3) {
			// Each time-axis unit is skipped when its PathUtil.isBitSet test (0xc, 0xd, 0xe)
			// holds; unit codes map 2 to Years, 1 to Months and anything else to Days.
			if (!PathUtil.isBitSet(axisProtection, 0xc)) {
				state = ChartProps.getStyleValue(workbook, 268435489, axisStyle, -470);
				value = "Days";
				if (state == 2)
					value = "Years";
				else if (state == 1)
					value = "Months";
				e = ele.addElement(new QName("BaseUnit", namespace)).addText(value);
			}
			if (!PathUtil.isBitSet(axisProtection, 0xd)) {
				state = ChartProps.getStyleValue(workbook, 268435489, axisStyle, -472);
				id = ChartProps.getStyleValue(workbook, 268435489, axisStyle, -471);
				value = "Days";
				if (id == 2)
					value = "Years";
				else if (id == 1)
					value = "Months";
				e = ele.addElement(new QName("MajorUnitType", namespace));
				e.addText(value);
				e = ele.addElement(new QName("MajorUnit", namespace));
				e.addText(String.valueOf(state));
			}
			if (!PathUtil.isBitSet(axisProtection, 0xe)) {
				state = ChartProps.getStyleValue(workbook, 268435489, axisStyle, -474);
				id = ChartProps.getStyleValue(workbook, 268435489, axisStyle, -473);
				value = "Days";
				if (id == 2)
					value = "Years";
				else if (id == 1)
					value = "Months";

				e = ele.addElement(new QName("MinorUnitType", namespace));
				e.addText(value);
				e = ele.addElement(new QName("MinorUnit", namespace));
				e.addText(String.valueOf(state));
			}
		}

		// 写显示单位标签
		id = axisIndex + 5;
		// Display units are written when the title list holds axisIndex + 5, the index
		// writeDisplayUnits passes on to writeTitleOrLabel.
		tempSeries = series;
		len = tempSeries == null ? -1 : tempSeries.length - 1;
		for (int i = len; i >= 0; i--) {
			if (tempSeries[i] == id)
				writeDisplayUnits(ele, axisIndex);
		}
	}

	/**
	 * Writes one text run as nested formatting elements ending in a Font holding str. Without
	 * attributes, a title index dp from 0 to 3 borrows that title's font (key 10) for underline
	 * and color only; otherwise a bare Font is written. With attributes, each set property wraps
	 * the next element in order B, I, U or DoubleUnderLine, S, Sup or Sub, so bold italic text
	 * becomes B, then I, then Font.
	 */
	private void writeFontRun(Element e, String str, CharAttr f, boolean auto, int dp) {
		Element fontEvent = e;
		Element eleFont = null;

		// 没有字符属性时从标题设置中取字体
		if (f == null) {
			if (dp != -1 && dp < 4) {
				dp = ChartProps.getValue(workbook, chartIndex, 786432, dp, 10);
				if (dp != -1 && dp != Integer.MAX_VALUE) {
					f = CharAttrs.lookup(dp, styleTable);
					int data = f.getUnderlineStyle();
					if (data == 3) {
						fontEvent = fontEvent.addElement(new QName("DoubleUnderLine", namespace));
						fontEvent.addAttribute("Style", "text-underline:double");
					} else if (data > 0) {
						fontEvent = fontEvent.addElement(new QName("U", namespace));
					}

					eleFont = fontEvent.addElement(new QName("Font", namespace));
					eleFont.addAttribute("Color", ColorFormat.toHex(f.getColor(), "#000000"));
				} else {
					eleFont = e.addElement(new QName("Font", namespace));
				}
			} else {
				eleFont = e.addElement(new QName("Font", namespace));
			}
			eleFont.addText(str, PathUtil.needsFormat(str));
			return;
		}

		byte style = f.getFontStyle();
		if (PathUtil.isBitSet(style, 0))
			fontEvent = fontEvent.addElement(new QName("B", namespace));
		if (PathUtil.isBitSet(style, 1))
			fontEvent = fontEvent.addElement(new QName("I", namespace));

		int data = f.getUnderlineStyle();
		if (data == 2) {
			fontEvent = fontEvent.addElement(new QName("U", namespace));
		} else if (data == 3) {
			fontEvent = fontEvent.addElement(new QName("DoubleUnderLine", namespace));
			fontEvent.addAttribute("Style", "text-underline:double");
		}

		if (f.getStrikeType() != 0)
			fontEvent = fontEvent.addElement(new QName("S", namespace));

		if (f.getSuperscript() == 2) {
			fontEvent = fontEvent.addElement(new QName("Sup", namespace));
		} else if (f.getSubscript() == 2) {
			fontEvent = fontEvent.addElement(new QName("Sub", namespace));
		}

		eleFont = fontEvent.addElement(new QName("Font", namespace));

		String face;
		if (f.hasFontName()) {
			face = f.getFontName();
			eleFont.addAttribute("face", face);
		} else if (f.hasLatinFontName()) {
			face = f.getLatinFontName();
			eleFont.addAttribute("face", face);
		}

		if (f.hasSize()) {
			// auto applies the scale factor before rounding to a half point, as writeFont does.
			eleFont.addAttribute("Size", String.valueOf(roundValue(f.getSize(), auto)));
		}

		if (f.hasColor()) {
			eleFont.addAttribute("color", ColorFormat.toHex(f.getColor(), "#000000"));
		}

		eleFont.addText(str);
	}

	/**
	 * Writes the PlotArea: border and fill, optional data table, one Graph per axis group with its
	 * series and group labels, then the axes. A chart whose series array is null gets an empty
	 * PlotArea.
	 */
	private void writePlotArea(Element e) {
		int[] series = ChartRanges.getSeries(workbook, chartIndex, false);
		int pro = 0;
		int lineAttr = 0;
		Element temEle = null;

		// 去掉没有系列的空图
		if (series == null)
			return;

		// 取绘图区域的边框和填充信息
		if (ChartRanges.usesSeriesStyle(workbook, chartIndex)) {
			// When usesSeriesStyle holds, border and fill come from keys 72 and 66 under 262144,
			// the numbers series use for theirs; otherwise from 27 and 19.
			lineAttr = ChartProps.getChartValue(workbook, chartIndex, 262144, 66);
			pro = ChartProps.getChartValue(workbook, chartIndex, 262144, 72);
		} else {
			lineAttr = ChartProps.getChartValueOrDefault(workbook, chartIndex, 262144, 19, true);
			pro = ChartProps.getChartValue(workbook, chartIndex, 262144, 27);
		}
		writeBorderLineDefault(e, pro, true, -1);
		// 写出填充属性
		writeInterior(e, lineAttr, false, false, false);
		// writeBorderLineDefault and writeInterior write nothing for -1 with no flags, so these
		// explicit none elements never duplicate theirs.
		if (pro == -1) {
			temEle = e.addElement(new QName("Border", namespace));
			temEle.addElement(new QName("ColorIndex", namespace)).addText("none");
		}
		if (lineAttr == -1) {
			temEle = e.addElement(new QName("Interior", namespace));
			temEle.addElement(new QName("ColorIndex", namespace)).addText("none");
		}

		// 显示数据表
		if ((ChartProps.getChartValue(workbook, chartIndex, 196608, -197) & 0x4) == 4) {
			// Mask 0x4 of -197 adds a DataTable before the graphs.
			temEle = e.addElement(new QName("DataTable", namespace));
			writeDataTable(temEle);
		}

		// 写坐标轴分组信息：按轴组号收集各组
		CmValueList groups = new CmValueList();
		// groups is indexed by group value, storing the value itself, e.g. series in groups 0 and
		// 2 give [0,-1,2]; a series without a group value counts as 0. Graphs are then written in
		// ascending group order, skipping the -1 gaps.
		int len = series.length;
		while (--len >= 0) {
			int proc = ChartProps.getExtValue(workbook, chartIndex, 655360, series[len], 16242);
			if (proc == -1)
				proc = 0;
			while (groups.size() <= proc)
				groups.add(-1);
			groups.set(proc, proc);
		}
		// 写隐藏项目
		boolean plotVisible = (ChartProps.getChartValue(workbook, chartIndex, 196608, -197) & 0x1) == 1;
		int count = groups.size();
		int hasLine = 0;
		for (int i = 0; i < count; i++) {
			int proc = groups.get(i);
			if (proc == -1)
				continue;
			temEle = e.addElement(new QName("Graph", namespace));
			// hasLine is threaded through every call so the up-down bar bits persist across
			// groups.
			hasLine = writeSeriesGroup(temEle, series, proc, hasLine);
			// 写组的数据标签
			writeSeriesDataLabels(temEle, -1);
			// Group labels come from chart key 31 and follow the group's series; mask 1 of -197
			// adds PlotVisible to each Graph.
			if (plotVisible)
				temEle.addElement(new QName("PlotVisible", namespace));
		}
		// 写完系列后写坐标
		series = ChartRanges.getAxes(workbook, chartIndex);
		// series now holds the axis list, while series1 holds title indexes used for axis titles
		// and display units.
		int series1[] = ChartRanges.getTitles(workbook, chartIndex);
		len = series == null ? 0 : series.length;
		boolean hasOne = false;
		for (int i = 0; i < len; i++) {
			Element coll = e.addElement(new QName("Axis", namespace));
			writeAxis(coll, series[i], series1);
			if (series[i] == 1)
				hasOne = true;
		}
		// 没有1号轴时也写出1号轴
		if (!hasOne) {
			// Axis 1 is written even when absent from the axis list.
			Element coll = e.addElement(new QName("Axis", namespace));
			writeAxis(coll, 1, series1);
		}

		// 当有三个坐标轴且为指定图表类型时才写第三个轴
		int group = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16209);
		if ((series == null) || (series.length != 3) || (group != 589826 && group != 589827))
			return;

		int angle = ChartProps.getChartValue(workbook, chartIndex, 196608, -197);
		if (PathUtil.isBitSet(angle, 7)) {
			Element coll = e.addElement(new QName("Axis", namespace));
			writeAxis(coll, 3, series1);
		}
	}

	/**
	 * Writes one trendline's index, name, type, order or period, extensions, intercept, label and
	 * line. Trendlines are numbered after all series: index = series count + value -171, e.g. 3
	 * series and -171 of 1 give 4, the same numbering writeLegend uses. Name and Caption are
	 * skipped when flag -172 has mask 0x8.
	 */
	private void writeTrendline(Element ele, int index) {
		int trendFlags = 0;
		String value = null;
		int offset = 0;

		trendFlags = ChartProps.getValue(workbook, chartIndex, 851968, index, -172);
		offset = ChartProps.getSeriesCount(workbook, chartIndex);
		offset = ChartProps.getValue(workbook, chartIndex, 851968, index, -171) + offset;
		ele.addElement(new QName("Index", namespace)).addText(String.valueOf(offset));

		if ((trendFlags & 0x8) != 8) {
			value = ChartProps.getText(workbook, chartIndex, 851968, index, 128);
			if (value != null) {
				ele.addElement(new QName("Name", namespace)).addText(value, false);
				Element caption1 = ele.addElement(new QName("Caption", namespace));
				caption1.addElement(new QName("DataSource", namespace)).addText("-1");
				caption1.addElement(new QName("Value", namespace)).addText("\"".concat(value).concat("\""), false);
			}
		}

		// Codes 0 to 5 map to Linear, Logarithmic, Polynomial, Power, Exponential and
		// MovingAverage; Polynomial writes its order (-167) and MovingAverage its period (-168) as
		// Value.
		offset = ChartProps.getValue(workbook, chartIndex, 851968, index, -170);
		if (offset == 0)
			value = "Linear";
		else if (offset == 1)
			value = "Logarithmic";
		else if (offset == 2)
			value = "Polynomial";
		else if (offset == 3)
			value = "Power";
		else if (offset == 4)
			value = "Exponential";
		else if (offset == 5)
			value = "MovingAverage";
		ele.addElement(new QName("Type", namespace)).addText(value, false);

		int count = 2;
		if (offset == 2)
			count = ChartProps.getValue(workbook, chartIndex, 851968, index, -167);
		else if (offset == 5)
			count = ChartProps.getValue(workbook, chartIndex, 851968, index, -168);
		if (offset == 2 || offset == 5)
			ele.addElement(new QName("Value", namespace)).addText(String.valueOf(count), false);

		// Forward, backward and intercept (keys 141, 143, 142) are written only when at least
		// 0.01, so zero and negative values are omitted.
		double out = ChartProps.getDoubleValue(workbook, chartIndex, 851968, index, 141);
		if ((out - 0) >= .01)
			ele.addElement(new QName("ForWard", namespace)).addText(String.valueOf(out), false);

		out = ChartProps.getDoubleValue(workbook, chartIndex, 851968, index, 143);
		if ((out - 0) >= .01)
			ele.addElement(new QName("BackWard", namespace)).addText(String.valueOf(out), false);

		out = ChartProps.getDoubleValue(workbook, chartIndex, 851968, index, 142);
		if ((out - 0) >= .01)
			ele.addElement(new QName("Intercept", namespace)).addText(String.valueOf(out), false);

		// The equation or R-squared label gets a LabelEntry only with an alignment, border, font
		// or fill style, an auto-font state that differs from defaultFlag, or its own text object.
		if (((trendFlags & 0x10) == 16) || ((trendFlags & 0x20) == 32)) {
			if ((trendFlags & 0x10) == 16)
				ele.addElement(new QName("DisplayEq", namespace));
			if ((trendFlags & 0x20) == 32)
				ele.addElement(new QName("DisplayRSqr", namespace));
			int hdir = ChartProps.getValue(workbook, chartIndex, 851968, index, 26);
			int cellFlag = ChartProps.getValue(workbook, chartIndex, 851968, index, 74);
			int align = ChartProps.getValue(workbook, chartIndex, 851968, index, 10);

			int status = ChartProps.getValue(workbook, chartIndex, 851968, index, -164);
			boolean hasOne = false;
			if (status == 1)
				hasOne = true;
			else if (status == 0)
				hasOne = false;
			else
				hasOne = defaultFlag;

			int fill = ChartProps.getValue(workbook, chartIndex, 851968, index, 68);
			ContentObject src = ChartRanges.getTextObject(workbook, chartIndex, 851968, index);
			if (((hdir != -1) && (hdir != Integer.MAX_VALUE)) || ((cellFlag != -1) && (cellFlag != Integer.MAX_VALUE))
					|| ((align != -1) && (align != Integer.MAX_VALUE)) || ((fill != -1) && (fill != Integer.MAX_VALUE))
					|| (hasOne != defaultFlag) || (src != null)) {
				Element e = ele.addElement(new QName("LabelEntry", namespace));
				writeAlignment(e, hdir, false);

				if ((cellFlag != -1) && (cellFlag != Integer.MAX_VALUE)) {
					writeBorderLineDefault(e, cellFlag, true, -1);
				} else {
					e.addElement(new QName("Border", namespace)).addElement(new QName("ColorIndex", namespace)).addText("none");
				}
				// The label font scales only when its auto state (-164, falling back to
				// defaultFlag) is true.
				writeFont(e, align, hasOne, false);
				// PathUtil.isBitSet(trendFlags, 0x6) adds Shadow, and autoColor true writes
				// ColorIndex none for an unset fill.
				writeInterior(e, fill, PathUtil.isBitSet(trendFlags, 0x6), false, true);
				if (src != null) {
					writeCaptionText(e, src, false, hasOne, -1);
				}
			}
		}
		// 写趋势线线条
		writeBorderLineDefault(ele, ChartProps.getValue(workbook, chartIndex, 851968, index, 76), false, 3);
	}

	/**
	 * Writes one Series: index, values, border or line, fill, marker, optional 3-D bubble flag,
	 * data points, labels, trendlines and smoothing, in that order. index arrives as the desc from
	 * writeSeriesGroup and is handed to writeSeriesValues before the variable is reused for style
	 * indexes.
	 */
	private void writeSeries(Element ele, int series, int index) {

		Element temEle = null;
		boolean hasDraw = true;
		// A series without its own type code (16243) uses chart value 16209.
		int group = ChartProps.getExtValue(workbook, chartIndex, 655360, series, 16243);
		if ((group == -1) || (group == Integer.MAX_VALUE))
			group = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16209);
		// 写入系列索引值
		ele.addElement(new QName("Index", namespace)).addText(String.valueOf(series));

		// 写入系列值，包括名称、标签、X/Y、Bubble
		writeSeriesValues(ele, series, group >> 16, group, index);
		// 写入边框，折线、散点和雷达图写为线条
		hasDraw = false;
		// Main types 2, 4 and 7 are written with Line elements, all others with Border; the
		// series' data points follow the same choice.
		if (((group >> 16) != 2) && ((group >> 16) != 4) && ((group >> 16) != 7))
			hasDraw = true;
		index = ChartProps.getValue(workbook, chartIndex, 655360, series, 72);
		writeBorderLine(ele, index, hasDraw, -1, series);

		// 写入填充信息
		index = ChartProps.getValue(workbook, chartIndex, 655360, series, 66);
		int status = ChartProps.getValue(workbook, chartIndex, 655360, series, -182);
		boolean autoColor = status == 1 ? true : false;
		// A -182 value of 1 adds Shadow to the series Interior.
		writeInterior(ele, index, autoColor, false, false);

		// 写入标记点，若没有标记点则写入没有标记点
		index = ChartProps.getValue(workbook, chartIndex, 655360, series, 30);
		// For the listed type codes an unset marker writes Symbol none; code 262146 also does so
		// for Integer.MAX_VALUE or a marker whose kind (-163) is 0. Otherwise writeMarker runs
		// with the series index for its default symbol.
		if ((index == -1) && ((group == 131072) || (group == 131073) || (group == 131074)
				|| (group == 262146) || (group == 262148))) {
			temEle = ele.addElement(new QName("Marker", namespace));
			temEle.addElement(new QName("Symbol", namespace)).addText("none");
		} else if (group == 262146 && (index == -1 || index == Integer.MAX_VALUE || ChartProps.getStyleValue(workbook, 268435490, index, -163) == 0)) {
			temEle = ele.addElement(new QName("Marker", namespace));
			temEle.addElement(new QName("Symbol", namespace)).addText("none");
		} else {
			writeMarker(ele, index, series);
		}

		// 三维气泡图
		if ((group >> 16) == 8 && (0xffff & group) == 1) {
			temEle = ele.addElement(new QName("Bubble3D", namespace));
		}

		// 写入属于该系列的数据点信息
		int[] dataPoints = ChartRanges.getDataPoints(workbook, chartIndex);
		// The chart-wide point list is filtered by the high 16 bits, which hold the owning series.
		int len = dataPoints == null ? 0 : dataPoints.length;
		for (int i = 0; i < len; i++) {
			if ((dataPoints[i] >> 16) == series) {
				writeDataPoint(ele, dataPoints[i], hasDraw);
			}
		}

		// 写数据标签
		writeSeriesDataLabels(ele, series);

		// 写入趋势线信息
		dataPoints = ChartRanges.getSeriesTrendlines(workbook, chartIndex, series);
		len = dataPoints == null ? 0 : dataPoints.length;
		for (int i = 0; i < len; i++) {
			writeTrendline(ele.addElement(new QName("Trendline", namespace)), dataPoints[i]);
		}
		// 写平滑线标志
		status = ChartProps.getValueOrDefault(workbook, chartIndex, 655360, series, 16397, false);
		// Smoothing (16397, read with default false) writes Smooth when the value is 1, or any
		// nonzero value for type codes 262148 and 262147.
		if ((status != 0) && ((status == 1) || (group == 262148) || (group == 262147))) {
			temEle = ele.addElement(new QName("Smooth", namespace));
		}
	}

	/**
	 * Writes which label parts to show from style -134. With text false: ShowLegendKey plus one
	 * main part chosen by priority percent, value, category name, bubble size, series name;
	 * category name joins percent only when no other part is set. With text true: LabelContentEx
	 * lists every set part plus the separator (text key 125), but only when a separator exists or
	 * the low five bits are not 0, 0xa or a single bit.
	 */
	private void writeDataLabelContent(Element ele, int flag, boolean text) {
		int dataLabels = ChartProps.getStyleValue(workbook, 268435491, flag, -134);
		boolean flagOne = PathUtil.isBitSet(dataLabels, 0x2); // 写值
		boolean flagTwo = PathUtil.isBitSet(dataLabels, 0x3); // 写百分比
		boolean flagThree = PathUtil.isBitSet(dataLabels, 0x1); // 写类别名称
		boolean flagFour = PathUtil.isBitSet(dataLabels, 0x4); // 写气泡尺寸
		boolean flagFive = PathUtil.isBitSet(dataLabels, 0x0); // 写系列名称
		boolean flagSix = PathUtil.isBitSet(dataLabels, 0x5); // 写图例标识

		Element tempEle = null;
		if (!text) {
			if (flagSix)
				tempEle = ele.addElement(new QName("ShowLegendKey", namespace));
			if (flagTwo) {
				tempEle = ele.addElement(new QName("ShowPercent", namespace));
				if (flagThree && !flagOne && !flagFour && !flagFive) {
					tempEle = ele.addElement(new QName("ShowCategoryName", namespace));
				}
			} else if (flagOne) {
				tempEle = ele.addElement(new QName("ShowValue", namespace));
			} else if (flagThree) {
				tempEle = ele.addElement(new QName("ShowCategoryName", namespace));
			} else if (flagFour) {
				tempEle = ele.addElement(new QName("ShowBubbleSize", namespace));
			} else if (flagFive) {
				tempEle = ele.addElement(new QName("ShowSeriesName", namespace));
			}
		} else {
			String str = ChartProps.getStyleText(workbook, 268435491, flag, 125);
			boolean hasSeparator = (str != null && str.length() > 0) ? true : false;
			// 没有分隔符且只有单一显示内容时不写
			int type = dataLabels & 0x1F;
			if (!hasSeparator && ((type == 0) || (type == 0xa) || (type == 1) || (type == 2) || (type == 4) || (type == 8) || (type == 0x10)))
				return;
			tempEle = ele.addElement(new QName("LabelContentEx", namespace));
			if (flagOne) {
				tempEle.addElement(new QName("ShowValue", namespace));
			}
			if (flagTwo) {
				tempEle.addElement(new QName("ShowPercent", namespace));
			}
			if (flagThree) {
				tempEle.addElement(new QName("ShowCategoryName", namespace));
			}
			if (flagFour) {
				tempEle.addElement(new QName("ShowBubbleSize", namespace));
			}
			if (flagFive) {
				tempEle.addElement(new QName("ShowSeriesName", namespace));
			}
			if (hasSeparator) {
				tempEle.addElement(new QName("Separator", namespace)).addText(str);
			}
		}
	}

	/**
	 * Writes a Font for style index style, or nothing for -1. The name falls back to the Latin
	 * name when the main name equals the default font but the Latin one differs from the default
	 * Latin font. Size is rounded to half points and scaled when canBeDetector is true, which also
	 * adds AutoScale; clearInterior adds a transparent background.
	 */
	private void writeFont(Element ele, int style, boolean canBeDetector, boolean clearInterior) {
		if (style == -1)
			return;
		// 写入字体
		Element cEle = ele.addElement(new QName("Font", namespace));
		String name = null;

		CharAttr cf = CharAttrs.lookup(style, styleTable);
		name = cf.getFontName();
		String eng = cf.getLatinFontName();
		name = (!Settings.DEFAULT_LATIN_FONT.equalsIgnoreCase(eng) && Settings.DEFAULT_FONT.equalsIgnoreCase(name)) ? eng : name;
		cEle.addElement(new QName("FontName", namespace)).addText(name, false);
		float size = roundValue(cf.getSize(), canBeDetector);
		cEle.addElement(new QName("Size", namespace)).addText(String.valueOf(size), false);
		byte fa = cf.getFontStyle();
		if ((fa & 2) == 2)
			cEle.addElement(new QName("I", namespace));
		if ((fa & 1) == 1)
			cEle.addElement(new QName("B", namespace));

		// Superscript, subscript and strike are written only for value 2; underline type 3 writes
		// DoubleUnderLine and any other positive type U.
		if (cf.getSuperscript() == 2) {
			cEle.addElement(new QName("Sup", namespace));
		}
		if (cf.getSubscript() == 2) {
			cEle.addElement(new QName("Sub", namespace));
		}
		if (cf.getStrikeType() == 2) {
			cEle.addElement(new QName("S", namespace));
		}
		int data = cf.getUnderlineType();
		if (data == 3) {
			cEle.addElement(new QName("DoubleUnderLine", namespace));
		} else if (data > 0) {
			cEle.addElement(new QName("U", namespace));
		}

		if (cf.hasColor()) {
			com.android.b.a.g color = cf.getColor();
			if (color != null) {
				int n = palette.toIndex(color.d());
				cEle.addElement(new QName("ColorIndex", namespace)).addText(String.valueOf(n), false);
			}
		}

		if (clearInterior) {
			cEle.addElement(new QName("background", namespace)).addText("Transparent");
		}
		if (canBeDetector)
			cEle.addElement(new QName("AutoScale", namespace));
	}

	/**
	 * Writes one point label entry from datas, whose slots hold label style, border, fill, font,
	 * alignment, source-link flag and format index, already filled with series values by
	 * writeSeriesDataLabels. Label style 0x40 marks a deleted label, so only Index and Delete are
	 * written. The Shadow flag uses the point's -176 when set, else the series' -179.
	 */
	private void writeDataLabelItem(Element ele, int[] datas, int dataPoint, int series) {
		// 写索引值
		String value = null;
		ele.addElement(new QName("Index", namespace)).addText(String.valueOf((0xffff & dataPoint)));
		int nIndex = ChartProps.getStyleValue(workbook, 268435491, datas[0], -134);
		// 如果默认标签没有选中则该标签需要删除
		if (nIndex == 0x40) {
			ele.addElement(new QName("Delete", namespace));
			return;
		}

		int status = ChartProps.getValue(workbook, chartIndex, 327680, dataPoint, -176);
		// 这里需要判断该标签有没有自动颜色
		boolean pro = false;
		if (status == -1)
			pro = ChartProps.getValue(workbook, chartIndex, 655360, series, -179) == 1 ? true : false;
		else
			pro = (status == 1) ? true : false;

		// 对齐属性
		writeAlignment(ele, datas[4], false);
		// A missing border writes ColorIndex none explicitly.
		if ((datas[1] == -1) || (datas[1] == Integer.MAX_VALUE)) {
			ele.addElement(new QName("Border", namespace)).addElement(new QName("ColorIndex", namespace)).setText("none");
		} else {
			writeBorderLineDefault(ele, datas[1], true, -1);
		}

		// Point label fonts use defaultFlag for scaling and always get a transparent background.
		writeFont(ele, datas[3], defaultFlag, true);
		writeInterior(ele, datas[2], pro, false, true);
		// 写数字格式
		writeNumberFormat(ele, 327680, dataPoint, ChartProps.getValue(workbook, chartIndex, 327680, dataPoint, -177) == 1);
		writeDataLabelContent(ele, datas[0], false);
		writeDataLabelContent(ele, datas[0], true);
		// Custom text comes from the point's text object, else from label style text 126 written
		// as one quoted Font run.
		ContentObject src = ChartRanges.getTextObject(workbook, chartIndex, 327680, dataPoint);
		if (src != null)
			writeCaptionText(ele, src, false, defaultFlag, -1);
		else {
			value = ChartProps.getStyleText(workbook, 268435491, datas[0], 126);
			if (value != null && value.length() > 0) {
				Element temEle = ele.addElement(new QName("Caption", namespace));
				temEle.addElement(new QName("DataSource", namespace)).addText(String.valueOf(-1));
				temEle = temEle.addElement(new QName("Data", namespace));
				temEle.addText("\"");
				temEle.addElement(new QName("Font", namespace)).addText(value, false);
				temEle.addText("\"");
			}
		}

		// 写引导线
		int status1 = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16422);
		// Leader lines follow chart value 16422: zero stops here and any other value adds
		// ShowLeaderLines.
		if (status1 == 0)
			return;
		ele.addElement(new QName("ShowLeaderLines", namespace));
	}

	/**
	 * Writes the Legend: orientation and placement, border, fill, font and entries. Series with
	 * -181 equal to 0 and trendlines without mask 1 in -172 are collected as hidden; listed
	 * entries consume them, and any left over are appended as deleted entries, so each hidden item
	 * gets one Delete.
	 */
	private void writeLegend(Element ele) {
		int value = -1;
		int type = -1;
		String position = "Right";
		boolean isVertical = true;

		value = ChartProps.getChartValue(workbook, chartIndex, 458752, -185);
		// 创建隐藏系列的列表
		int[] inputSerials = ChartRanges.getSeries(workbook, chartIndex, false);
		CmValueList hiddenSeries = new CmValueList();
		int len = inputSerials == null ? 0 : inputSerials.length;

		for (int i = 0; i < len; i++) {
			if (ChartProps.getValue(workbook, chartIndex, 655360, inputSerials[i], -181) == 0)
				hiddenSeries.add(inputSerials[i]);
		}
		// 创建隐藏的趋势线的列表
		inputSerials = ChartRanges.getTrendlines(workbook, chartIndex);
		CmValueList hiddenTrendline = new CmValueList();
		len = inputSerials == null ? 0 : inputSerials.length;

		for (int i = 0; i < len; i++) {
			if ((ChartProps.getValue(workbook, chartIndex, 851968, inputSerials[i], -172) & 1) != 1)
				hiddenTrendline.add(inputSerials[i]);
		}

		// 图例位置
		len = ChartProps.getChartExtValue(workbook, chartIndex, 458752, 16220);
		// Placement codes: 3 Top and 1 Bottom are horizontal, 5 Left, 2 Corner, anything else
		// Right, all three vertical.
		if (len == 3) {
			position = "Top";
			isVertical = false;
		} else if (len == 5) {
			position = "Left";
		} else if (len == 2) {
			position = "Corner";
		} else if (len == 1) {
			position = "Bottom";
			isVertical = false;
		}
		if (!isVertical) {
			ele.addElement(new QName("Type", namespace)).addText("Horizontal");
		} else
			ele.addElement(new QName("Type", namespace)).addText("Vertical");
		ele.addElement(new QName("Placement", namespace)).addText(position);
		int temAttr = ChartProps.getChartValue(workbook, chartIndex, 458752, 27);
		writeBorderLineDefault(ele, temAttr, true, -1);
		// 取填充信息
		type = ChartProps.getChartValue(workbook, chartIndex, 458752, 19);
		writeInterior(ele, type, (value & 0x2) == 2, false, false);
		// 取是否使用自动字体
		value = ChartProps.getChartValue(workbook, chartIndex, 458752, -184);
		boolean temTextAttr = false;
		if (value == 1)
			temTextAttr = true;
		else if (value == 0)
			temTextAttr = false;
		else
			temTextAttr = defaultFlag;
		// 字体
		temAttr = ChartProps.getChartValue(workbook, chartIndex, 458752, 10);
		writeFont(ele, temAttr, temTextAttr, true);
		// 取图例条目
		value = ChartProps.getSeriesCount(workbook, chartIndex);
		int[] legend = ChartRanges.getLegendEntries(workbook, chartIndex);
		len = legend == null ? 0 : legend.length;
		for (int i = 0; i < len; i++) {
			boolean b = false;
			int index = legend[i];

			// 是系列
			if ((index & 0xff0000) == 0) {
				// Entries without bits in 0xff0000 are series, numbered by order value 16244 or by
				// their own id when that is negative; others are trendlines numbered after the
				// series count. Indexes are written one-based, e.g. a trendline with -171 of 0 in
				// a 3-series chart becomes 4.
				temAttr = hiddenSeries.indexOf(index);
				if (temAttr != -1) {
					hiddenSeries.removeAt(temAttr);
					b = true;
				}
				index = ChartProps.getExtValue(workbook, chartIndex, 655360, index, 16244);
				index = index < 0 ? legend[i] : index;
			} else
			// 是趋势线
			{
				temAttr = hiddenTrendline.indexOf(index);
				if (temAttr != -1) {
					hiddenTrendline.removeAt(temAttr);
					b = true;
				}
				index = ChartProps.getValue(workbook, chartIndex, 851968, index, -171);
				// An unset trendline offset (-1) places it right after the series, the same as
				// offset 0.
				index = index == -1 ? value : index + value;
			}
			writeLegendEntry(ele, index + 1, b, legend[i], temTextAttr);
		}
		// 写剩余的隐藏系列
		temAttr = hiddenSeries.size();
		for (int i = 0; i < temAttr; i++) {
			int index = ChartProps.getExtValue(workbook, chartIndex, 655360, hiddenSeries.get(i), 16244);
			index = index < 0 ? hiddenSeries.get(i) : index;
			writeLegendEntry(ele, index + 1, true, -1, temTextAttr);
		}
		// 写剩余的隐藏趋势线
		temAttr = hiddenTrendline.size();
		for (int i = 0; i < temAttr; i++) {
			int index = ChartProps.getValue(workbook, chartIndex, 851968, hiddenTrendline.get(i), -171);
			// Leftover trendlines add the one-based +1 here directly, matching the listed entries.
			index = index == -1 ? value + 1 : index + value + 1;
			writeLegendEntry(ele, index, true, -1, temTextAttr);
		}
	}

	/**
	 * Writes DisplayUnits with the name for unit code -138, codes 2 to 9 giving Thousands through
	 * Trillions and anything else Hundreds, then its label through writeTitleOrLabel at index + 5.
	 */
	private void writeDisplayUnits(Element ele, int index) {
		String type = null;
		Element temEle = ele.addElement(new QName("DisplayUnits", namespace));

		// 取显示单位
		int temAttr = ChartProps.getNestedValue(workbook, chartIndex, 131072, index, 29, -138);
		type = "Hundreds";
		if (temAttr == 2)
			type = "Thousands";
		else if (temAttr == 3)
			type = "TenThousands";
		else if (temAttr == 4)
			type = "HundredThousands";
		else if (temAttr == 5)
			type = "Millions";
		else if (temAttr == 6)
			type = "TenMillions";
		else if (temAttr == 7)
			type = "HundredMillions";
		else if (temAttr == 8)
			type = "Billions";
		else if (temAttr == 9)
			type = "Trillions";
		temEle.addElement(new QName("Value", namespace)).addText(type);
		writeTitleOrLabel(temEle, index + 5, false, false);
	}

	/**
	 * Writes the body of a DataLabels element for label style flag. index is a series, or -1 for
	 * group labels, which have no per-series alignment, border, font or fill, so their border
	 * becomes ColorIndex none and the other writers get -1. Style 0x40 writes Delete only.
	 */
	private void writeDataLabels(Element ele, int flag, int index) {
		int temAttr = ChartProps.getStyleValue(workbook, 268435491, flag, -134);
		if (temAttr == 0x40) {
			ele.addElement(new QName("Delete", namespace));
			return;
		}

		temAttr = index == -1 ? -1 : ChartProps.getValue(workbook, chartIndex, 655360, index, 26);
		writeAlignment(ele, temAttr, false);

		temAttr = index == -1 ? -1 : ChartProps.getValue(workbook, chartIndex, 655360, index, 73);
		if ((temAttr == -1) || (temAttr == Integer.MAX_VALUE)) {
			ele.addElement(new QName("Border", namespace)).addElement(new QName("ColorIndex", namespace)).addText("none");
		} else
			writeBorderLineDefault(ele, temAttr, true, -1);
		writeFont(ele, index == -1 ? -1 : ChartProps.getValue(workbook, chartIndex, 655360, index, 10), defaultFlag, true);

		temAttr = index == -1 ? -1 : ChartProps.getValue(workbook, chartIndex, 655360, index, 67);
		// A series -179 of 1 adds Shadow; autoColor true lets an unset fill write ColorIndex none.
		boolean pro = (index == -1) ? false : ChartProps.getValue(workbook, chartIndex, 655360, index, -179) == 1 ? true : false;
		writeInterior(ele, temAttr, pro, false, true);

		writeNumberFormat(ele, 655360, index, ChartProps.getValue(workbook, chartIndex, 655360, index, -175) == 1);
		writeDataLabelContent(ele, flag, false);
		// The text-form content goes to the parent Graph or Series, so LabelContentEx sits beside
		// DataLabels rather than inside it.
		writeDataLabelContent(ele.getParent(), flag, true);

		// Leader lines need a label setting (key 31) on the chart for group labels or on the
		// series; then chart value 16422 or 16423 being nonzero adds ShowLeaderLines.
		if (index == -1) {
			temAttr = ChartProps.getChartValueOrDefault(workbook, chartIndex, 196608, 31, false);
			if (temAttr == -1)
				return;
			temAttr = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16422);
			if (temAttr != 0)
				ele.addElement(new QName("ShowLeaderLines", namespace));
			else if (ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16423) != 0) {
				ele.addElement(new QName("ShowLeaderLines", namespace));
			}
		} else {
			temAttr = ChartProps.getExtValueOrDefault(workbook, chartIndex, 655360, index, 31, false);
			if (temAttr == -1)
				return;
			temAttr = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16422);
			if (temAttr != 0)
				ele.addElement(new QName("ShowLeaderLines", namespace));
			else if (ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16423) != 0) {
				ele.addElement(new QName("ShowLeaderLines", namespace));
			}
		}
	}

	/**
	 * Writes an Alignment for style index style and returns true, or returns false for -1 so
	 * callers can write a fallback. Rotation is Vertical when -254 has mask 0x2, else the -255
	 * angle. With pro true the offset (-148) goes to ele beside Alignment and horizontal and
	 * vertical are skipped. Codes 2, 3 and 4 of -259 and -258 map to Right, Justify and
	 * Distributed; others write nothing.
	 */
	private boolean writeAlignment(Element ele, int style, boolean pro) {
		Element temEle = null;
		String value = null;

		if (style == -1)
			return false;

		// 写对齐属性标签
		temEle = ele.addElement(new QName("Alignment", namespace));
		int temAttr = ChartProps.getStyleValue(workbook, 268435486, style, -255);
		// 如果存在竖排标志，则写竖排
		boolean hasVertical = (ChartProps.getStyleValue(workbook, 268435486, style, -254) & 0x2) == 0x2 ? true
				: false;
		value = hasVertical ? "Vertical" : String.valueOf(temAttr);
		temEle.addElement(new QName("Rotation", namespace)).addText(value);
		if (pro) {
			temAttr = ChartProps.getStyleValue(workbook, 268435486, style, -148);
			// 写文字偏移
			ele.addElement(new QName("LabelOffset", namespace)).addText(String.valueOf(temAttr));
			return true;
		}

		temAttr = ChartProps.getStyleValue(workbook, 268435486, style, -259);
		value = null;
		if (temAttr == 2)
			value = "Right";
		else if (temAttr == 3)
			value = "Justify";
		else if (temAttr == 4)
			value = "Distributed";
		if (value != null)
			temEle.addElement(new QName("Horizontal", namespace)).addText(value);
		// 写垂直对齐状态
		temAttr = ChartProps.getStyleValue(workbook, 268435486, style, -258);
		value = null;
		if (temAttr == 2)
			value = "Right";
		else if (temAttr == 3)
			value = "Justify";
		else if (temAttr == 4)
			value = "Distributed";
		if (value != null)
			temEle.addElement(new QName("Vertical", namespace)).addText(value);
		return true;
	}

	/**
	 * Writes the DataTable's border, font and display flags from the 393216 chart settings; -191
	 * is its tri-state auto-font flag, and masks of -192 add ShowHorzBorder 0x02, ShowVertBorder
	 * 0x04, ShowOutline 0x08 and ShowKeys 0x01.
	 */
	private void writeDataTable(Element ele) {
		boolean autoFont = false;
		// 取边线属性
		int attr = ChartProps.getChartValue(workbook, chartIndex, 393216, 27);
		writeBorderLineDefault(ele, attr, true, -1);
		// autoFont自动字体标识
		int status = ChartProps.getChartValue(workbook, chartIndex, 393216, -191);
		if (status == 1)
			autoFont = true;
		else if (status == 0)
			autoFont = false;
		else
			autoFont = defaultFlag;

		attr = ChartProps.getChartValue(workbook, chartIndex, 393216, 10);
		writeFont(ele, attr, autoFont, true);
		attr = ChartProps.getChartValue(workbook, chartIndex, 393216, -192);

		// 依次取出相关信息
		if ((attr & 0x02) == 0x02)
			ele.addElement(new QName("ShowHorzBorder", namespace));
		if ((attr & 0x04) == 0x04)
			ele.addElement(new QName("ShowVertBorder", namespace));
		if ((attr & 0x08) == 0x08)
			ele.addElement(new QName("ShowOutline", namespace));
		if ((attr & 0x01) == 0x01)
			ele.addElement(new QName("ShowKeys", namespace));
	}

	/**
	 * Writes DataLabels for a group (series -1, from chart key 31) or for one series with
	 * per-point LabelEntry overrides. A point is skipped when all seven of its settings equal the
	 * series ones, and its unset settings inherit series values before writing. Entries left with
	 * only their Index, and a DataLabels left empty, are removed again.
	 */
	private void writeSeriesDataLabels(Element ele, int series) {
		// 取组的数据标签
		if (series == -1) {
			int label = ChartProps.getChartValue(workbook, chartIndex, 196608, 31);
			if (label == -1)
				return;
			Element labelEle = ele.addElement(new QName("DataLabels", namespace));
			writeDataLabels(labelEle, label, series);
			return;
		}

		// 系列标签索引
		int label = ChartProps.getValue(workbook, chartIndex, 655360, series, 31);
		// 取边框
		int line = ChartProps.getValue(workbook, chartIndex, 655360, series, 73);
		// 取填充
		int interior = ChartProps.getValue(workbook, chartIndex, 655360, series, 67);
		// 取字体
		int font = ChartProps.getValue(workbook, chartIndex, 655360, series, 10);
		// 取对齐属性
		int align = ChartProps.getValue(workbook, chartIndex, 655360, series, 26);
		// 是否链接源数字格式
		int format = ChartProps.getValue(workbook, chartIndex, 655360, series, -175);
		// 数字格式索引
		int fill = ChartProps.getValue(workbook, chartIndex, 655360, series, 25);
		// A series without its own label style uses the chart-level one when its main type is 3.
		if (label == -1 || label == Integer.MAX_VALUE) {
			// 取系列类型，饼图系列使用组的数据标签
			int status = ChartProps.getExtValue(workbook, chartIndex, 655360, series, 16243);
			if (status == -1 || status == Integer.MAX_VALUE)
				status = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16209);
			if ((status >> 16) == 3)
				label = ChartProps.getChartValue(workbook, chartIndex, 196608, 31);
		}

		Element ele1 = null;
		// 数据点集合索引
		int[] points = ChartRanges.getSeriesDataPoints(workbook, chartIndex, series);
		int count = points == null ? 0 : points.length;
		// 如果有需要修改的数据标签则写系列标签
		if (count > 0) {
			// Points are compared against the series label style, or the chart-level one when the
			// series has none.
			int dataPoint = (label != -1 && label != Integer.MAX_VALUE) ? label : ChartProps.getChartValue(workbook, chartIndex, 196608, 31);
			ele1 = ele.addElement(new QName("DataLabels", namespace));
			int[] datas = new int[7];
			for (int i = 0; i < count; i++) {
				// 取数据点标签索引
				datas[0] = ChartProps.getValue(workbook, chartIndex, 327680, points[i], 31);
				// 取边框
				datas[1] = ChartProps.getValue(workbook, chartIndex, 327680, points[i], 75);
				// 取填充
				datas[2] = ChartProps.getValue(workbook, chartIndex, 327680, points[i], 69);
				// 取字体
				datas[3] = ChartProps.getValue(workbook, chartIndex, 327680, points[i], 10);
				// 取对齐属性
				datas[4] = ChartProps.getValue(workbook, chartIndex, 327680, points[i], 26);
				// 是否链接源数字格式
				datas[5] = ChartProps.getValue(workbook, chartIndex, 327680, points[i], -177);
				// 数字格式索引
				datas[6] = ChartProps.getValue(workbook, chartIndex, 327680, points[i], 25);

				// 如果一个数据点的属性与系列标签相同，则不写入该点
				if ((datas[0] == dataPoint) && (datas[1] == line) && (datas[2] == interior)
						&& (datas[4] == align) && (datas[3] == font) && (datas[6] == fill)
						&& (format == datas[5]))
					continue;

				Element defaultPoint = ele1.addElement(new QName("LabelEntry", namespace));
				if (datas[0] == -1 || datas[0] == Integer.MAX_VALUE)
					datas[0] = dataPoint;
				if (datas[1] == -1 || datas[1] == Integer.MAX_VALUE)
					datas[1] = line;
				if (datas[2] == -1 || datas[2] == Integer.MAX_VALUE)
					datas[2] = interior;
				if (datas[3] == -1 || datas[3] == Integer.MAX_VALUE)
					datas[3] = font;

				if (datas[4] == -1 || datas[4] == Integer.MAX_VALUE)
					datas[4] = align;
				if (datas[5] == -1 || datas[5] == Integer.MAX_VALUE)
					datas[5] = format;
				if (datas[6] == -1 || datas[6] == Integer.MAX_VALUE)
					datas[6] = fill;
				writeDataLabelItem(defaultPoint, datas, points[i], series);
				// 只写了索引时删除该条目
				if (defaultPoint.nodeCount() == 1) {
					// A node count of 1 means only Index was written; a deleted label also holds
					// Delete and is kept.
					ele1.remove(defaultPoint);
				}
			}
			// 如果没有不同数据点则删除本标签
			if (ele1.nodeCount() == 0) {
				ele.remove(ele1);
				ele1 = null;
			}
		}

		// Without a series style, labels are omitted when label, border, fill, font and alignment
		// are all unset and no point entries remain; format settings are not part of this check.
		if (label != -1 && label != Integer.MAX_VALUE) {
			if (ele1 == null) {
				ele1 = ele.addElement(new QName("DataLabels", namespace));
			}
		} else {
			// 如果数据标签都为默认值则不写数据标签
			if ((label == -1 || label == Integer.MAX_VALUE)
					&& (line == -1 || line == Integer.MAX_VALUE)
					&& (interior == -1 || interior == Integer.MAX_VALUE)
					&& (font == -1 || font == Integer.MAX_VALUE)
					&& (align == -1 || align == Integer.MAX_VALUE)
					&& (ele1 == null || ele1.nodeCount() <= 0))
				return;
			if (label == -1 || label == Integer.MAX_VALUE) {
				int temDirty = ChartProps.getExtValue(workbook, chartIndex, 655360, series, 16243);
				if (temDirty == -1 || temDirty == Integer.MAX_VALUE)
					ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16209);
				// The chart-level style (key 31) becomes the label style passed to
				// writeDataLabels.
				label = ChartProps.getChartValue(workbook, chartIndex, 196608, 31);
			}
			if (ele1 == null)
				ele1 = ele.addElement(new QName("DataLabels", namespace));
		}
		writeDataLabels(ele1, label, series);
	}

	/**
	 * Maps the packed type code to Type and up to two SubType elements, then writes options.
	 * Example: main type 1 with subtype 4 gives Bar, Stacked and 3D. Main types 3 and 6 get angle,
	 * vary colors, split and hole settings; all others get bar options, scale bindings and vary
	 * colors.
	 */
	private void writeChartType(Element e, int type, int group) {
		int det = type >> 16;
		int det1 = type & 0xffff;

		// 写图表类型部分，包括图表类型和子类型
		String value1 = null;
		String clusterType = null;
		String subType = null;
		switch (det) {
		case 0:
		case 1: {
			value1 = (det == 0) ? "Column" : "Bar"; // 柱形或者条形
			// For main types 0 and 1, subtype 6 writes no clustering but still 3D, and subtypes 2
			// and 5 are 100% Stacked.
			if ((det1 == 0) || det1 == 3)
				clusterType = "Clustered";
			else if ((det1 == 1) || (det1 == 4))
				clusterType = "Stacked";
			else if (det1 != 6)
				clusterType = "100% Stacked";

			if (det1 > 2)
				subType = "3D";
			break;
		}
		case 2: {
			value1 = "Line"; // 折线
			if (det1 == 0 || det1 == 3)
				clusterType = "Standard";
			else if ((det1 == 1) || (det1 == 4))
				clusterType = "Stacked";
			else
				clusterType = "100% Stacked";

			// Subtypes above 2 add Marker, except 6, which becomes Standard 3D; e.g. subtype 4
			// gives Stacked with Marker.
			if (det1 > 2) {
				if (det1 == 6) {
					clusterType = "Standard";
					subType = "3D";
				} else {
					subType = "Marker";
				}
			}
			break;
		}
		case 3: {
			value1 = "Pie"; // 饼图
			switch (det1) {
			case 0:
				clusterType = "Standard";
				break;
			case 1:
				clusterType = "Standard";
				subType = "3D";
				break;
			case 2:
				clusterType = "Of Pie";
				break;
			case 3:
				clusterType = "Exploded";
				subType = "3D";
				break;
			case 4:
				clusterType = "Exploded";
				break;
			default:
				clusterType = "Of Bar";
			}
			break;
		}
		case 4: {
			value1 = "Scatter"; // 散点
			if (det1 == 0) {
				clusterType = "Marker";
			} else if (det1 == 1) {
				clusterType = "Line";
				subType = "Marker";
			} else if (det1 == 2) {
				clusterType = "Line";
			} else if (det1 == 3) {
				clusterType = "Smooth";
				subType = "Marker";
			} else {
				clusterType = "Smooth";
			}
			break;
		}
		case 5: {
			value1 = "Area"; // 面积图
			if (det1 == 0 || det1 == 3)
				clusterType = "Standard";
			else if ((det1 == 1) || (det1 == 4))
				clusterType = "Stacked";
			else
				clusterType = "100% Stacked";

			if (det1 > 2)
				subType = "3D";
			break;
		}
		case 6: {
			value1 = "Doughnut"; // 环形图
			if (det1 == 0)
				clusterType = "Standard";
			else
				clusterType = "Exploded";
			break;
		}
		case 7: {
			value1 = "Radar"; // 雷达
			if (det1 == 0) {
				clusterType = "Standard";
			} else if (det1 == 1) {
				clusterType = "Standard";
				subType = "Marker";
			} else {
				clusterType = "Filled";
			}
			break;
		}
		case 8: {
			value1 = "Bubble"; // 气泡图
			clusterType = "Standard";
			if (det1 == 1)
				subType = "3D";
			break;
		}
		case 10:
		case 11:
		case 12: {
			if ((det1 == 0) || det1 == 3)
				clusterType = "Clustered";
			else if ((det1 == 1) || (det1 == 4))
				clusterType = "Stacked";
			else if (det1 == 6)
				clusterType = "3D";
			else
				clusterType = "100% Stacked";

			// Types 10 to 12 are Bar for subtypes 3 and above except 6, else Column, with
			// Cylinder, Cone or Pyramid as the second SubType.
			value1 = (det1 >= 3 && det1 != 6) ? "Bar" : "Column";
			subType = det == 10 ? "Cylinder" : (det == 11 ? "Cone" : "Pyramid");
			break;
		}
		case 13: {
			value1 = "Surface"; // 曲面

			if (det1 < 2) {
				clusterType = "3D";
				if (det1 == 1)
					subType = "Wireframe";
			} else {
				clusterType = "Contour";
				if (det1 == 3)
					subType = "Wireframe";
			}
			break;
		}
		// Unlisted main types, such as 9, are written as Bubble.
		default: {
			value1 = "Bubble";
			clusterType = "Standard";
			if (det1 == 1)
				subType = "3D";
			break;
		}
		}

		if (value1 != null) {
			e.addElement(new QName("Type", namespace)).addText(value1);
		}
		// Clustering and shape each get their own SubType element, clustering first.
		if (clusterType != null)
			e.addElement(new QName("SubType", namespace)).addText(clusterType, false);
		if (subType != null)
			e.addElement(new QName("SubType", namespace)).addText(subType, false);

		if ((det != 3) && (det != 6)) {
			writeBarOptions(e, type, group);
			int[] series1 = ChartRanges.getAxes(workbook, chartIndex);
			// 将轴绑定到对应的刻度
			if (group != 0) {
				// A nonzero group binds scales 0 and 1 once for each occurrence of axis 0 in the
				// axis list; group 0 binds scales 3 and 4 for axis 2.
				int len = series1 == null ? 0 : series1.length;
				for (int i = 0; i < len; i++) {
					if (series1[i] == 0) {
						e.addElement(new QName("ScaleID", namespace)).addText("0");
						e.addElement(new QName("ScaleID", namespace)).addText("1");
					}
				}
			} else {
				int len = series1 == null ? 0 : series1.length;
				for (int i = 0; i < len; i++) {
					if (series1[i] == 2) {
						e.addElement(new QName("ScaleID", namespace)).addText("3");
						e.addElement(new QName("ScaleID", namespace)).addText("4");
					}
				}
			}

			// Vary colors here needs an explicit 1, while pie and doughnut below also accept an
			// unset -1.
			int state = group == 0 ? 59 : 58;
			if (ChartProps.getGroupExtValue(workbook, chartIndex, 196608, state, -458) == 1) {
				e.addElement(new QName("VaryColors", namespace));
			}
			return;
		}

		// 饼图和环形图
		if (group == 0) {
			// Pie and doughnut in group 0 use scales 3 and 4; in a nonzero group they use 0 and 1
			// unless the chart has exactly one series.
			e.addElement(new QName("ScaleID", namespace)).addText("3");
			e.addElement(new QName("ScaleID", namespace)).addText("4");
		} else if (ChartProps.getSeriesCount(workbook, chartIndex) != 1) {
			e.addElement(new QName("ScaleID", namespace)).addText("0");
			e.addElement(new QName("ScaleID", namespace)).addText("1");
		}

		int index = group != 0 ? 58 : 59;
		// 取饼图角度
		int angle = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, index, -126);
		// Angles outside 0..360, including an unset -1, become 0.
		if (angle < 0 || angle > 360)
			angle = 0;
		e.addElement(new QName("FirstSliceAngle", namespace)).addText(String.valueOf(angle), false);
		int vary = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, index, -458);
		if ((vary == 1) || (vary == -1))
			e.addElement(new QName("VaryColors", namespace));
		// 取复合饼图的分割信息
		if (det1 == 2 || det1 == 5) {
			// Subtypes 2 and 5 write a split rule from -114: 0 by position, 1 by value, 2 by
			// percent, each read from a key chosen per group; negative values write nothing.
			// Pie2Size is always 78.
			int split = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, index, -114);
			int posAttr;
			int valueAttr;
			int percentAttr;
			if (index == 58) {
				posAttr = 16418;
				valueAttr = 32683;
				percentAttr = 16420;
			} else {
				posAttr = 16419;
				valueAttr = 32682;
				percentAttr = 16421;
			}
			if (split == 0) {
				int pos = ChartProps.getChartExtValue(workbook, chartIndex, 196608, posAttr);
				if ((pos != -1) && (pos >= 0)) {
					e.addElement(new QName("SplitType", namespace)).addText("Position");
					e.addElement(new QName("SplitPos", namespace)).addText(String.valueOf(pos));
				}
			} else if (split == 1) {
				float sum = ChartProps.getChartFloat(workbook, chartIndex, 196608, valueAttr);
				if (sum != -1.0F && sum >= 0.0F) {
					e.addElement(new QName("SplitType", namespace)).addText("Value");
					e.addElement(new QName("SplitPos", namespace)).addText(String.valueOf(sum));
				}
			} else if (split == 2) {
				int pos = ChartProps.getChartExtValue(workbook, chartIndex, 196608, percentAttr);
				if ((pos != -1) && (pos >= 0)) {
					e.addElement(new QName("SplitType", namespace)).addText("Percent");
					e.addElement(new QName("SplitPos", namespace)).addText(String.valueOf(pos));
				}
			}

			// 取第二饼图大小
			e.addElement(new QName("Pie2Size", namespace)).addText("78");
		}
		// 取环形图内径大小
		if (det == 6) {
			int hole = ChartProps.getGroupValue(workbook, chartIndex, 196608, index, -130, false);
			// Hole sizes outside 10..90 fall back to 50.
			if (hole < 10 || hole > 90)
				hole = 50;
			e.addElement(new QName("HoleSize", namespace)).addText(String.valueOf(hole), false);
		}
	}

	/**
	 * Writes UpDownBars when the series' group (58 for a nonzero -180, else 59) has -120 equal to
	 * 1. Up bars use border 78 and fill 63, down bars border 81 and fill 64; an unset fill writes
	 * the palette index of the fixed value 0xff0000 or 0x0000ff instead.
	 */
	private void writeUpDownBars(Element ele, int series) {
		int group = ChartProps.getValue(workbook, chartIndex, 655360, series, -180);
		int type = group != 0 ? 58 : 59;

		int temAttr = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, type, -120);
		if (temAttr == 1) {
			Element eEle = ele.addElement(new QName("UpDownBars", namespace));
			int line = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, type, 78);
			temAttr = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, type, 63);
			Element temEle = eEle.addElement(new QName("UpBars", namespace));
			writeBorderLineDefault(temEle, line, true, -1);
			if (temAttr == -1 || temAttr == Integer.MAX_VALUE) {
				temEle = temEle.addElement(new QName("Interior", namespace)).addElement(new QName("ColorIndex", namespace));
				temEle.addText(String.valueOf(palette.toIndex(0xff0000)), false);
			} else
				writeInterior(temEle, temAttr, false, false, false);
			// 绘制下柱
			line = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, type, 81);
			temAttr = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, type, 64);
			temEle = eEle.addElement(new QName("DownBars", namespace));
			// 绘制下柱框线
			writeBorderLineDefault(temEle, line, true, -1);
			if (temAttr == -1 || temAttr == Integer.MAX_VALUE) {
				temEle = temEle.addElement(new QName("Interior", namespace)).addElement(new QName("ColorIndex", namespace));
				temEle.addText(String.valueOf(palette.toIndex(0x0000ff)), false);
			} else
				writeInterior(temEle, temAttr, false, false, false);
		}
	}

	/**
	 * series carries the packed type code and index the group desc; after the group key (58 or 59)
	 * is chosen both are reused for main type and subtype. Overlap is written for main types 0 and
	 * 1, replaced by 0 for subtypes 0 and 3 or 100 otherwise when outside -100..100; GapWidth only
	 * within 0..500 and not 150.
	 */
	private void writeBarOptions(Element e, int series, int index) {
		int temAttr = -1;
		String value = null;
		int type = index != 0 ? 58 : 59;

		index = series >>> 16;// 高16位为系列类型
		series = series & 0xffff;// 取系列子类型

		if (index == 0 || index == 1) {
			// 取重叠
			temAttr = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, type, -132);
			if (temAttr < -100 || temAttr > 100)
				temAttr = (series == 0 || series == 3) ? 0 : 100;
			e.addElement(new QName("Overlap", namespace)).addText(String.valueOf(temAttr), false);
		}

		// 写间隙宽度
		if (index < 2) {
			temAttr = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, type, -133);
			if (temAttr >= 0 && temAttr <= 500 && temAttr != 150)
				e.addElement(new QName("GapWidth", namespace)).addText(String.valueOf(temAttr), false);
		}

		// Main type 2 writes HiLowLines with line style 77 when -121 is 1.
		if (index == 2) {
			// 取高低点连线标志
			temAttr = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, type, -121);
			if (temAttr == 1) {
				Element e1 = e.addElement(new QName("HiLowLines", namespace));
				temAttr = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, type, 77);
				writeBorderLineDefault(e1, temAttr, false, -1);
			}
		}
		// 气泡图
		if (index == 8) {
			// Bubble scale -533 is clamped, negative becoming 100 and values above 300 becoming
			// 300; -532 above 0 adds NegativeBubble and -534 above 0 selects Width over Area.
			Element ele = e.addElement(new QName("BubbleScale", namespace));
			temAttr = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, 58, -533);
			if (temAttr < 0)
				temAttr = 100;
			else if (temAttr > 300)
				temAttr = 300;
			value = Integer.toString(temAttr);
			ele.addText(value);

			// 写负值气泡标志
			if (ChartProps.getGroupExtValue(workbook, chartIndex, 196608, 58, -532) > 0)
				e.addElement(new QName("NegativeBubble", namespace));
			temAttr = ChartProps.getGroupExtValue(workbook, chartIndex, 196608, 58, -534);
			e.addElement(new QName("SizeRepresents", namespace)).addText(temAttr > 0 ? "Width" : "Area");
		}
	}

	/**
	 * Writes a Marker for marker style temAttr, or nothing when it is -1 or its kind (-163) is 0;
	 * kind 1 writes Symbol none. An unset symbol (-162) uses MarkerStyles' default for series
	 * index; codes 8, 1, 3, 4, 5, 7, 6 and 9 map to the listed names and anything else to Diamond.
	 */
	private void writeMarker(Element ele, int temAttr, int index) {

		if (temAttr == -1)
			return;
		int state = ChartProps.getStyleValue(workbook, 268435490, temAttr, -163);
		if (state == 0) {
			return;
		}
		Element e = ele.addElement(new QName("Marker", namespace));

		if (state == 1) {
			e.addElement(new QName("Symbol", namespace)).addText("none");
			return;
		}

		// 取标记样式，没有时按系列取默认样式
		state = ChartProps.getStyleValue(workbook, 268435490, temAttr, -162);
		if (state == -1 && index >= 0) {
			state = MarkerStyles.getDefaultStyle(index);
		}
		String value = "Diamond";
		if (state == 8) {
			value = "Circle";
		} else if (state == 1) {
			value = "Square";
		} else if (state == 3) {
			value = "Triangle";
		} else if (state == 4) {
			value = "X";
		} else if (state == 5) {
			value = "Star";
		} else if (state == 7) {
			value = "Dot";
		} else if (state == 6) {
			value = "Dash";
		} else if (state == 9) {
			value = "Plus";
		}
		e.addElement(new QName("Symbol", namespace)).addText(value);
		// 写大小
		index = ChartProps.getStyleValue(workbook, 268435490, temAttr, -161);
		e.addElement(new QName("Size", namespace)).addText(String.valueOf(index), false);

		index = ChartProps.getStyleColor(workbook, 268435490, temAttr, -157, false);
		// 查看边线是否没有颜色
		int style = ChartProps.getStyleColor(workbook, 268435490, temAttr, -159, false);
		// A -2 in the border color slot -159 writes ColorIndex none ahead of any stored border
		// color (-157).
		if (style == -2) {
			e.addElement(new QName("Border", namespace)).addElement(new QName("ColorIndex", namespace)).addText("none", false);
		}
		// 写边线颜色
		else if (index != Integer.MAX_VALUE) {
			e.addElement(new QName("Border", namespace)).addElement(new QName("ColorIndex", namespace)).addText(String.valueOf(palette.toIndex(index)),
					false);
		}

		index = ChartProps.getStyleColor(workbook, 268435490, temAttr, -156, false);
		// 查看填充是否没有颜色
		style = ChartProps.getStyleColor(workbook, 268435490, temAttr, -158, false);
		if (style == -2) {
			e.addElement(new QName("Interior", namespace)).addElement(new QName("ColorIndex", namespace)).addText("none", false);
		} else {
			// A missing fill color (-156) ends the method without an Interior.
			if (index == Integer.MAX_VALUE)
				return;
			index = palette.toIndex(index);
			e.addElement(new QName("Interior", namespace)).addElement(new QName("ColorIndex", namespace)).addText(String.valueOf(index), false);
		}
	}

	/**
	 * Entry point that sets scaleFactor, defaultFlag and chartType before any writer reads them. A
	 * scale that is not positive, including NaN, becomes 1. defaultFlag is true when -194 is
	 * nonzero. An unset chart type (-1) falls back to the first series' code 16243, which needs at
	 * least one series. Scaling elements are added before the Chart element.
	 */
	public void write(Element element, int model, float scale) {
		scaleFactor = !(scale > 0.0F) ? 1.0F : scale;
		defaultFlag = ChartProps.getChartValue(workbook, chartIndex, 196608, -194) != 0;
		chartType = ChartProps.getChartExtValue(workbook, chartIndex, 196608, 16209);
		if (chartType == -1) {
			chartType = ChartProps.getValue(workbook, chartIndex, 655360, ChartRanges.getSeries(workbook, chartIndex, false)[0], 16243);
		}
		writeScaling(element);
		writeChartContents(element.addElement(new QName("Chart", namespace)), model);
	}
}
