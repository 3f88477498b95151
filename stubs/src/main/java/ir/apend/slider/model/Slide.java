// Stand-in for the ir.apend slider library (not served by Maven Central): one slide of the Slider.
package ir.apend.slider.model;

public class Slide {

    private int id;
    private String imageUrl;
    private int imageCornerRadius;

    public Slide(int id, String imageUrl, int imageCornerRadius) {
        this.id = id;
        this.imageUrl = imageUrl;
        this.imageCornerRadius = imageCornerRadius;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageCornerRadius() {
        return imageCornerRadius;
    }
}
