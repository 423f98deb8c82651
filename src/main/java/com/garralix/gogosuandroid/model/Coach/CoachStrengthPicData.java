/*
 * Pairs a sample picture string with an upload URI string. The constructor stores either one as
 * given, even null, but both getters turn null into an empty string, so callers never receive null
 * from them.
 */
package com.garralix.gogosuandroid.model.Coach;

public class CoachStrengthPicData {

    private String samplePic;

    private String uploadUri;

    public CoachStrengthPicData(String samplePic, String uploadUri){
        this.samplePic = samplePic;
        this.uploadUri = uploadUri;
    }

    public String getSamplePic() {
        return samplePic == null ? "" : samplePic;
    }

    public void setSamplePic(String samplePic) {
        this.samplePic = samplePic;
    }

    public String getUploadUri() {
        return uploadUri == null ? "" : uploadUri;
    }

    public void setUploadUri(String uploadUri) {
        this.uploadUri = uploadUri;
    }
}
