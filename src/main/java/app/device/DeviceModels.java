/*
 * Holds static lists of device model names, each filled with one entry when the class loads.
 */
package app.device;

import java.util.ArrayList;
import java.util.List;

public class DeviceModels {

    public static final List<String> huaweiModels = new ArrayList<>();
    public static final List<String> meizuModels = new ArrayList<>();
    static {
        huaweiModels.add("HUAWEI P6-U06");
        meizuModels.add("M5s");
    }
}
