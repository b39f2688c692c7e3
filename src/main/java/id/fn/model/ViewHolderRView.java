/*
 * Holds references to the child views of one RecyclerView row, so an adapter can reach them
 * without looking them up again. The constructor only hands the row to RecyclerView.ViewHolder.
 * Every private view stays null until a setter stores it, and View_bg and imgbtpurchase are public
 * fields assigned directly. Several accessor pairs share one field, so a view stored under one
 * name is also returned under its alias.
 */
package id.fn.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderRView extends RecyclerView.ViewHolder {
    private ImageView imageTypePayment;
    private View viewClick;
    private TextView textValue;
    private ImageView imagePlus;
    private TextView textButton;
    private ImageView imageAmount;
    public View View_bg;

    private ImageView imageView2;
    private ImageView imageView3;

    /**
     * Finds no child views, so callers must call the setters before relying on the getters.
     */
    public ViewHolderRView(View itemView) {
        super(itemView);
    }

    public ImageView getImageView_typePayment() {
        return imageTypePayment;
    }

    public void setImageView_typePayment(ImageView imageView) {
        this.imageTypePayment = imageView;
    }

    public View getViewClick_() {
        return viewClick;
    }

    public void setViewClick_(View view) {
        this.viewClick = view;
    }

    /**
     * Reads and writes imageTypePayment, the same field as the _typePayment pair, so setting
     * either replaces the other.
     */
    public ImageView getImageView_() {
        return imageTypePayment;
    }

    public void setImageView_(ImageView imageView) {
        this.imageTypePayment = imageView;
    }

    public TextView getTextView_() {
        return textValue;
    }

    public void setTextView_(TextView textView) {
        this.textValue = textView;
    }

    public TextView getTextView_button() {
        return textButton;
    }

    public void setTextView_button(TextView textView) {
        this.textButton = textView;
    }

    /**
     * Shares imagePlus with the _plus pair below, so both names always return the same ImageView.
     */
    public ImageView getImageView_bg() {
        return imagePlus;
    }

    public void setImageView_bg(ImageView imageView) {
        this.imagePlus = imageView;
    }

    /**
     * Shares textButton with the _button pair, so both names always return the same TextView.
     */
    public TextView getTextView_amount() {
        return textButton;
    }

    public void setTextView_amount(TextView textView) {
        this.textButton = textView;
    }

    public ImageView getImageView_plus() {
        return imagePlus;
    }

    public void setImageView_plus(ImageView imageView) {
        this.imagePlus = imageView;
    }


    public ImageView getImageView_3() {
        return imageView3;
    }

    public void setImageView_3(ImageView imageView3) {
        this.imageView3 = imageView3;
    }

    public ImageView getImageView_2() {
        return imageView2;
    }

    public void setImageView_2(ImageView imageView2) {
        this.imageView2 = imageView2;
    }

    /**
     * Shares imageAmount with the _amount pair below, whereas imageView2 and imageView3 each have
     * their own field.
     */
    public ImageView getImageView_1() {
        return imageAmount;
    }

    public void setImageView_1(ImageView imageView1) {
        this.imageAmount = imageView1;
    }


    public ImageView getImageView_amount() {
        return imageAmount;
    }

    public void setImageView_amount(ImageView imageView1) {
        this.imageAmount = imageView1;
    }

    /**
     * Like View_bg, this field is public with no accessor and is assigned and read directly.
     */
    public ImageView imgbtpurchase;

}
