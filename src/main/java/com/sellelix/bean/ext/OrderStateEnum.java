/*
 * Lists the order-list filters and maps each one to an integer status code and a fixed display
 * label.
 */
package com.sellelix.bean.ext;

public enum OrderStateEnum
{
    all, unpaid, waitSend,waitReceipt,unComment;


    OrderStateEnum()
    {

    }

    /**
     * Codes run all=0, unpaid=1, waitSend=2, waitReceipt=3, unComment=4, matching the declaration
     * order. The final return falls back to 0.
     */
    public int getStatus(){

        if(this == unpaid){
             return  1;
        }
        if(this == waitSend){
            return  2;
        }
        if(this == waitReceipt){
            return  3;
        }
        if(this == unComment){
            return  4;
        }
        if(this == all){
            return  0;
        }

        return  0;
    }

    public String getStateStr(){

        if(this == unpaid){
            return  "待支付";
        }
        if(this == waitSend){
            return  "待发货";
        }
        if(this == waitReceipt){
            return  "待收货";
        }
        if(this ==unComment){
            return  "待评价";
        }
        if(this == all){
            return  "全部订单";
        }

        return  "全部订单";
    }



}
