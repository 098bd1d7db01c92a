/*
 * Wraps an MPAndroidChart PieChart and gives it a fixed look. The constructor applies the shared
 * styling once, then either show method builds a data set from the caller's entries and colors and
 * hands it to the chart. Both show methods change hole settings on the same chart, so the chart
 * keeps the style of whichever was called last. Percent mode is on, so slices are labelled with
 * their share of the total rather than raw numbers.
 */
package com.cydanix.pust.Util;

import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.cydanix.pust.R;

import java.util.List;

public class PieChart_StatisticsManagger {

    /**
     * The field is public, so changes made through it after construction override the styling
     * applied in initPieChart.
     */
    public PieChart pieChart;

    public PieChart_StatisticsManagger(PieChart pieChart) {
        this.pieChart = pieChart;
        initPieChart();
    }

    /**
     * Runs once from the constructor, before any data exists. The hole, center text, entry labels,
     * description and legend are all switched off, so their size and color settings below take
     * effect only if a caller turns them on later.
     */
    private void initPieChart(){
        //1.实体内中心空白开关
        pieChart.setDrawHoleEnabled(false);
        //设置PieChart内部圆和透明圆的半径
        pieChart.setHoleRadius(60);
        pieChart.setTransparentCircleRadius(35f);
        pieChart.setTransparentCircleColor(Color.WHITE);
        //设置PieChart内部透明度,0-255,0完全透明,255完全不透明
        pieChart.setTransparentCircleAlpha(125);
        //5.中间文字
        pieChart.setDrawCenterText(false); //不绘制饼状图中间文字
        pieChart.setCenterText("");   //饼状图中间文字的内容
        pieChart.setCenterTextColor(R.color.base_color);   //设置文字颜色
        pieChart.setCenterTextSizePixels(32);   //以像素为单位设置文字大小

        pieChart.setCenterTextRadiusPercent(2.0f); //中间文字区域占内圆的百分比
        pieChart.setCenterTextTypeface(Typeface.DEFAULT);
        pieChart.setCenterTextOffset(0,0);//设置中间文字位置,x,y,向右或向下增加
        //6.主图显示
        //6.1这是指PieChart图表起始角度
        pieChart.setRotationAngle( 50);
        //6.2禁用饼状图旋转手势
        pieChart.setRotationEnabled(false);
        //6.3设置显示百分比
        pieChart.setUsePercentValues(true);
        //7.描述信息标签：
        pieChart.getDescription().setEnabled(false);//描述信息是否显示(true显示)
        //8.各Entry的描述文字
        pieChart.setDrawEntryLabels(false); //禁用饼状图上Entry标签的绘制
        pieChart.setEntryLabelColor(R.color.gray_four);//设置Entry标签字体颜色
        pieChart.setEntryLabelTextSize(14);//Entry标签字体大小
        pieChart.setEntryLabelTypeface(Typeface.DEFAULT_BOLD);//设置字体样式
        pieChart.setExtraOffsets(10, 20, 10, 20);//设置额外偏移量(左、上、右、下)
        pieChart.setBackgroundColor(Color.TRANSPARENT);//设置图表背景颜色
        pieChart.setDragDecelerationFrictionCoef(0.75f);//设置拖拽减速摩擦系数
        //11.设置动画
        pieChart.animateXY(0, 200);

        Legend legend = pieChart.getLegend();  //设置比例图
        legend.setEnabled(false); //true显示，false关闭
        // 水平方向的排版
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //相对于图表垂直居底部
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        //相对于图表水平居中
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        //图例形状为圆形
        legend.setForm(Legend.LegendForm.CIRCLE);
        // A later setTextColor call in this method replaces this value, so the legend text ends up
        // #a1a1a1.
        legend.setTextColor(R.color.gray_two);//设置标签的颜色
        // 1f lets the legend use up to the full chart size before it wraps.
        legend.setMaxSizePercent(1f);
        legend.setFormSize(8f);//设置图例标签形状大小
        //设置饼状图标签之间的x轴方向的空间
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(10f);
        legend.setYOffset(10f);
        legend.setXOffset(10f);
        legend.setTextColor(Color.parseColor("#a1a1a1"));
        //设置标签说明字体大小
        legend.setTextSize(13f);
    }

    /**
     * 实心饼状图
     * 整块扇形
     */
    public void showSolidPieChart(List<PieEntry> yvals, List<Integer> colors) {

        // Turns off any hole left by an earlier showRingPieChart call on this chart, so the slices
        // fill to the center.
        pieChart.setDrawHoleEnabled(false);
        //实例化饼状图的数据集
        PieDataSet pieDataSet=new PieDataSet(yvals,"");
        //设置扇形颜色
        pieDataSet.setColors(colors);
        //显示数值
        pieDataSet.setDrawValues(true);
        pieDataSet.setValueTextSize(14);
        pieDataSet.setValueTextColor(Color.RED);
        pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        //第一段连线长度
        pieDataSet.setValueLinePart1Length(0.4f);
        //第二段连线长度
        pieDataSet.setValueLinePart2Length(0.4f);
        //第一段连线起点偏移百分比
        pieDataSet.setValueLinePart1OffsetPercentage(80.f);
        // Leader lines start at 80% of the slice radius and run in two parts of 0.4 each. They
        // stay gray rather than taking the slice color, because of the flag set below.
        pieDataSet.setValueLineColor(Color.parseColor("#a1a1a1"));
        //数值显示在扇形外
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //连线不使用扇形颜色
        pieDataSet.setUsingSliceColorAsValueLineColor(false);
        // No gap is left between slices. setSelectionShift(5f) moves a tapped slice outward by 5
        // dp.
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(5f);
        //饼状图的制作
        PieData pieData = new PieData(pieDataSet);
        // 提示中的百分比
        pieData.setValueFormatter(new PercentFormatter_one());
        // With percent values on, entries of 30 and 10 are drawn as 75 and 25 before
        // PercentFormatter_one labels them. setData replaces any data set earlier by either show
        // method.
        pieChart.setData(pieData);
    }


    /**
     * 环饼图 制作
     */
    public void showRingPieChart(List<PieEntry> yvals, List<Integer> colors) {

        // showSolidPieChart turns the hole off again on the same chart.
        pieChart.setDrawHoleEnabled(true);//是否开启主体图中心的圆孔，即饼状图是否为空心
        // Hole radius is a percentage of the pie radius, so 90 leaves a ring one tenth of the
        // radius thick. This also replaces the 60 set in initPieChart.
        pieChart.setHoleRadius(90f);

        //实例化饼状图的数据集
        PieDataSet pieDataSet=new PieDataSet(yvals,"");
        //设置扇形颜色
        pieDataSet.setColors(colors);
        //显示数值
        pieDataSet.setDrawValues(true);
        pieDataSet.setValueTextSize(13);
        pieDataSet.setValueTextColor(pieChart.getResources().getColor(R.color.gray_four));
        pieDataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        //第一段连线长度
        pieDataSet.setValueLinePart1Length(0.4f);
        //第二段连线长度
        pieDataSet.setValueLinePart2Length(0.4f);
        //第一段连线起点偏移百分比
        pieDataSet.setValueLinePart1OffsetPercentage(80.f);
        pieDataSet.setValueLineColor(Color.parseColor("#a1a1a1"));
        //数值显示在扇形外
        pieDataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //连线不使用扇形颜色
        pieDataSet.setUsingSliceColorAsValueLineColor(false);
        // A 0.8 gap separates ring segments, whereas the solid chart uses none.
        pieDataSet.setSliceSpace(0.8f);//各圆环之间的间距
        pieDataSet.setSelectionShift(5f);

        //饼状图的制作
        pieDataSet.setValueLineColor(pieChart.getResources().getColor(R.color.base_color));
        // The base_color line color set just above replaces the gray set earlier in this method,
        // so the leader lines use base_color.
        PieData pieData = new PieData(pieDataSet);
        // 提示中的百分比
        pieData.setValueFormatter(new PercentFormatter(pieChart));
        // The PercentFormatter built with this chart adds a percent sign to the converted values,
        // for example 75 becomes "75 %".
        pieChart.setData(pieData);

    }

}
