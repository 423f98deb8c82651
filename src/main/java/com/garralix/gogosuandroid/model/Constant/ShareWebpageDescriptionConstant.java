/*
 * Holds two share-description strings written as Unicode escapes.
 */
package com.garralix.gogosuandroid.model.Constant;

public interface ShareWebpageDescriptionConstant {

    String KOG_GENE_TEST_DESCRIPTION = "\u738b\u8005\u8363\u8000\u4e2d\u8c01\u662f\u4f60\u7684\u672c\u547d\u82f1\u96c4\uff1f\u6765\u519c\u836f\u5927\u6d4b\u8bd5\u544a\u8bc9\u4f60\u7684\u57fa\u56e0\u4e2d\u5199\u7740\u8c01\u7684\u540d\u5b57~";

    /**
     * Carries exactly the same escaped text as KOG_GENE_TEST_DESCRIPTION, so either yields an
     * identical description, and editing one leaves the other unchanged.
     */
    String DEFAULT_DESCRIPTION = "\u738b\u8005\u8363\u8000\u4e2d\u8c01\u662f\u4f60\u7684\u672c\u547d\u82f1\u96c4\uff1f\u6765\u519c\u836f\u5927\u6d4b\u8bd5\u544a\u8bc9\u4f60\u7684\u57fa\u56e0\u4e2d\u5199\u7740\u8c01\u7684\u540d\u5b57~";
}
