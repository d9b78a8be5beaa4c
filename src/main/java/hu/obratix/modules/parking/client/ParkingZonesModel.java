/*
 * Holds a list of map layer objects for the parking module and can also build six fixed
 * parking-zone layers from literal point data. The list field is reachable only through the
 * one-argument constructor and the getter/setter pair. getDebrecenParkingZones builds its layers
 * again on every call and returns them without reading or writing that field. A caller that wants
 * the built-in zones stored in the model must pass the result to setParkingZoneVoList or to the
 * one-argument constructor. isAsync overrides the BaseModel flag and always reports true.
 */
package hu.obratix.modules.parking.client;

import hu.obratix.android.view.BaseModel;
import hu.obratix.poi.vo.MapLayerPointVO;
import hu.obratix.poi.vo.MapLayerVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one mutable field to BaseModel. Every accessor reads or replaces that reference directly,
 * so the model keeps no copy of the layers it is given and does not check them.
 */
public class ParkingZonesModel extends BaseModel {

    /**
     * Fixed serialization version. Java serialization compares this value when it reads an
     * instance back, so changing it makes forms of this class written earlier unreadable.
     */
    private static final long      serialVersionUID = -1569863245697108540L;

    /**
     * Current list of zone layers. It is null after the no-argument constructor until
     * setParkingZoneVoList runs. It holds the caller's list reference itself, so later edits to
     * that list through either side are visible to the other.
     */
    private List<MapLayerVO>       parkingZoneVoList;

    /**
     * Leaves the layer list null, so any caller that reads getParkingZoneVoList before a set must
     * handle a null result.
     */
    public ParkingZonesModel() {
        super();
    }

    /**
     * Stores the given reference with no copy and no null check. Passing getDebrecenParkingZones()
     * here is one way to get a model that already holds the built-in zones.
     */
    public ParkingZonesModel(final List<MapLayerVO> parkingZoneVoList) {
        super();
        this.parkingZoneVoList = parkingZoneVoList;
    }

    /**
     * Returns the stored reference itself, not a copy, so callers can change the model's list in
     * place. It may be null if no list was ever supplied.
     */
    public List<MapLayerVO> getParkingZoneVoList() {
        return parkingZoneVoList;
    }

    /**
     * Replaces the whole reference. The previous list is neither cleared nor merged, and null is
     * accepted and stored as is.
     */
    public void setParkingZoneVoList(final List<MapLayerVO> parkingZoneVoList) {
        this.parkingZoneVoList = parkingZoneVoList;
    }

    /**
     * Builds six layers from literal points and returns them in a new ArrayList on each call, so
     * two calls give lists that can be changed without affecting each other or this model's field.
     * First each point list is filled. Then each MapLayerVO gets its id, name, category,
     * description, points and colours, and is appended. The result comes in the order of ids 5, 3,
     * 1, 4, 2, 6, not ascending, so code that relies on position rather than getId() sees that
     * order.
     */
    public List<MapLayerVO> getDebrecenParkingZones() {
        // Six points for the layer given id 1 below. Each numbered list that follows feeds the
        // layer whose id matches its suffix. Each point takes its two values in the order shown,
        // and the points keep the order in which they are added.
        final List<MapLayerPointVO> parkingZone = new ArrayList<MapLayerPointVO>();
        parkingZone.add(new MapLayerPointVO(47.561237, 21.630589));
        parkingZone.add(new MapLayerPointVO(47.561107, 21.630868));
        parkingZone.add(new MapLayerPointVO(47.556213, 21.630782));
        parkingZone.add(new MapLayerPointVO(47.556053, 21.630589));
        parkingZone.add(new MapLayerPointVO(47.556271, 21.630245));
        parkingZone.add(new MapLayerPointVO(47.561064, 21.630267));
        
        // Sixteen points used by id 2. Like every list here except parkingZone5, its last point
        // does not repeat its first.
        final List<MapLayerPointVO> parkingZone2 = new ArrayList<MapLayerPointVO>();
        parkingZone2.add(new MapLayerPointVO(47.556068, 21.630331));
        parkingZone2.add(new MapLayerPointVO(47.555778, 21.630160));
        parkingZone2.add(new MapLayerPointVO(47.555851, 21.628443));
        parkingZone2.add(new MapLayerPointVO(47.555547, 21.627327));
        parkingZone2.add(new MapLayerPointVO(47.555112, 21.626576));
        parkingZone2.add(new MapLayerPointVO(47.554504, 21.625375));
        parkingZone2.add(new MapLayerPointVO(47.553534, 21.624280));
        parkingZone2.add(new MapLayerPointVO(47.553244, 21.623722));
        parkingZone2.add(new MapLayerPointVO(47.553244, 21.623379));
        parkingZone2.add(new MapLayerPointVO(47.553519, 21.623207));
        parkingZone2.add(new MapLayerPointVO(47.554113, 21.623937));
        parkingZone2.add(new MapLayerPointVO(47.554895, 21.625010));
        parkingZone2.add(new MapLayerPointVO(47.555474, 21.626061));
        parkingZone2.add(new MapLayerPointVO(47.556010, 21.627177));
        parkingZone2.add(new MapLayerPointVO(47.556256, 21.628250));
        parkingZone2.add(new MapLayerPointVO(47.556213, 21.629580));
        
        // Sixteen points for id 3. This layer and id 5 are the two that get the "#066813" border
        // and "#9907a81d" fill.
        final List<MapLayerPointVO> parkingZone3 = new ArrayList<MapLayerPointVO>();
        parkingZone3.add(new MapLayerPointVO(47.551941, 21.630723));
        parkingZone3.add(new MapLayerPointVO(47.551673, 21.630744));
        parkingZone3.add(new MapLayerPointVO(47.551390, 21.630551));
        parkingZone3.add(new MapLayerPointVO(47.551238, 21.630229));
        parkingZone3.add(new MapLayerPointVO(47.551213, 21.629924));
        parkingZone3.add(new MapLayerPointVO(47.551217, 21.629596));
        parkingZone3.add(new MapLayerPointVO(47.551235, 21.629366));
        parkingZone3.add(new MapLayerPointVO(47.551289, 21.629092));
        parkingZone3.add(new MapLayerPointVO(47.551484, 21.628802));
        parkingZone3.add(new MapLayerPointVO(47.551745, 21.628695));
        parkingZone3.add(new MapLayerPointVO(47.551962, 21.628781));
        parkingZone3.add(new MapLayerPointVO(47.552107, 21.629124));
        parkingZone3.add(new MapLayerPointVO(47.552216, 21.629441));
        parkingZone3.add(new MapLayerPointVO(47.552223, 21.629875));
        parkingZone3.add(new MapLayerPointVO(47.552190, 21.630165));
        parkingZone3.add(new MapLayerPointVO(47.552114, 21.630369));
        
        // Seventy-five points for id 4, the only layer given the "#7f0314" border and "#99a8071d"
        // fill. The list is second in size only to parkingZone5.
        final List<MapLayerPointVO> parkingZone4 = new ArrayList<MapLayerPointVO>();
   
   parkingZone4.add(new MapLayerPointVO(47.538434, 21.625337));
   parkingZone4.add(new MapLayerPointVO(47.538268, 21.625584));
   parkingZone4.add(new MapLayerPointVO(47.536160, 21.626056));
   parkingZone4.add(new MapLayerPointVO(47.534689, 21.626024));
   parkingZone4.add(new MapLayerPointVO(47.533487, 21.625745));
   parkingZone4.add(new MapLayerPointVO(47.532893, 21.626753));
   parkingZone4.add(new MapLayerPointVO(47.532618, 21.627139));
   parkingZone4.add(new MapLayerPointVO(47.530727, 21.628277));
   parkingZone4.add(new MapLayerPointVO(47.531401, 21.630991));
   parkingZone4.add(new MapLayerPointVO(47.529764, 21.631452));
   parkingZone4.add(new MapLayerPointVO(47.529438, 21.631281));
   parkingZone4.add(new MapLayerPointVO(47.528967, 21.626753));
   parkingZone4.add(new MapLayerPointVO(47.528793, 21.625841));
   parkingZone4.add(new MapLayerPointVO(47.528184, 21.626034));
   parkingZone4.add(new MapLayerPointVO(47.528503, 21.628255));
   parkingZone4.add(new MapLayerPointVO(47.527025, 21.628770));
   parkingZone4.add(new MapLayerPointVO(47.527358, 21.631699));
   parkingZone4.add(new MapLayerPointVO(47.527264, 21.631925));
   parkingZone4.add(new MapLayerPointVO(47.527105, 21.631774));
   parkingZone4.add(new MapLayerPointVO(47.526855, 21.629068));
   parkingZone4.add(new MapLayerPointVO(47.525355, 21.629545));
   parkingZone4.add(new MapLayerPointVO(47.523533, 21.630398));
   parkingZone4.add(new MapLayerPointVO(47.523207, 21.630307));
   parkingZone4.add(new MapLayerPointVO(47.522370, 21.630296));
   parkingZone4.add(new MapLayerPointVO(47.521323, 21.630216));
   parkingZone4.add(new MapLayerPointVO(47.520603, 21.628741));
   parkingZone4.add(new MapLayerPointVO(47.520197, 21.627502));
   parkingZone4.add(new MapLayerPointVO(47.520610, 21.627448));
   parkingZone4.add(new MapLayerPointVO(47.520853, 21.627271));
   parkingZone4.add(new MapLayerPointVO(47.521439, 21.626922));
   parkingZone4.add(new MapLayerPointVO(47.521925, 21.626767));
   parkingZone4.add(new MapLayerPointVO(47.523280, 21.626595));
   parkingZone4.add(new MapLayerPointVO(47.524406, 21.626509));
   parkingZone4.add(new MapLayerPointVO(47.526127, 21.626262));
   parkingZone4.add(new MapLayerPointVO(47.527174, 21.625946));
   parkingZone4.add(new MapLayerPointVO(47.528398, 21.625350));
   parkingZone4.add(new MapLayerPointVO(47.528199, 21.624444));
   parkingZone4.add(new MapLayerPointVO(47.528576, 21.624181));
   parkingZone4.add(new MapLayerPointVO(47.528489, 21.623843));
   parkingZone4.add(new MapLayerPointVO(47.528445, 21.623768));
   parkingZone4.add(new MapLayerPointVO(47.527904, 21.622129));
   parkingZone4.add(new MapLayerPointVO(47.528688, 21.621391));
   parkingZone4.add(new MapLayerPointVO(47.528778, 21.621166));
   parkingZone4.add(new MapLayerPointVO(47.528934, 21.620995));
   parkingZone4.add(new MapLayerPointVO(47.529184, 21.620828));
   parkingZone4.add(new MapLayerPointVO(47.529423, 21.620785));
   parkingZone4.add(new MapLayerPointVO(47.530376, 21.620662));
   parkingZone4.add(new MapLayerPointVO(47.530847, 21.620522));
   parkingZone4.add(new MapLayerPointVO(47.530140, 21.617899));
   parkingZone4.add(new MapLayerPointVO(47.530383, 21.617840));
   parkingZone4.add(new MapLayerPointVO(47.531136, 21.620925));
   parkingZone4.add(new MapLayerPointVO(47.531810, 21.620630));
   parkingZone4.add(new MapLayerPointVO(47.532723, 21.620388));
   parkingZone4.add(new MapLayerPointVO(47.533324, 21.620302));
   parkingZone4.add(new MapLayerPointVO(47.534041, 21.620544));
   parkingZone4.add(new MapLayerPointVO(47.534501, 21.620866));
   parkingZone4.add(new MapLayerPointVO(47.534432, 21.619707));
   parkingZone4.add(new MapLayerPointVO(47.534628, 21.619669));
   parkingZone4.add(new MapLayerPointVO(47.534700, 21.620952));
   parkingZone4.add(new MapLayerPointVO(47.535479, 21.621445));
   parkingZone4.add(new MapLayerPointVO(47.536091, 21.621772));
   parkingZone4.add(new MapLayerPointVO(47.537101, 21.621885));
   parkingZone4.add(new MapLayerPointVO(47.537884, 21.621858));
   parkingZone4.add(new MapLayerPointVO(47.537949, 21.622089));
   parkingZone4.add(new MapLayerPointVO(47.536815, 21.622089));
   parkingZone4.add(new MapLayerPointVO(47.535964, 21.621965));
   parkingZone4.add(new MapLayerPointVO(47.534802, 21.621290));
   parkingZone4.add(new MapLayerPointVO(47.534483, 21.621150));
   parkingZone4.add(new MapLayerPointVO(47.534038, 21.622802));
   parkingZone4.add(new MapLayerPointVO(47.534530, 21.623907));
   parkingZone4.add(new MapLayerPointVO(47.534505, 21.625699));
   parkingZone4.add(new MapLayerPointVO(47.535548, 21.625828));
   parkingZone4.add(new MapLayerPointVO(47.536424, 21.625694));
   parkingZone4.add(new MapLayerPointVO(47.537848, 21.625350));
   parkingZone4.add(new MapLayerPointVO(47.538286, 21.625281));
        
        // One hundred twenty-nine points for id 5, the largest list. Its final point is identical
        // to its first, so the sequence ends where it began, unlike the other five lists.
        final List<MapLayerPointVO> parkingZone5 = new ArrayList<MapLayerPointVO>();
   parkingZone5.add(new MapLayerPointVO(47.526735,21.629178));
   parkingZone5.add(new MapLayerPointVO(47.527257,21.633877));
   parkingZone5.add(new MapLayerPointVO(47.527358,21.636087));
   parkingZone5.add(new MapLayerPointVO(47.527148,21.636559));
   parkingZone5.add(new MapLayerPointVO(47.527540,21.636806));
   parkingZone5.add(new MapLayerPointVO(47.527721,21.636205));
   parkingZone5.add(new MapLayerPointVO(47.527547,21.633652));
   parkingZone5.add(new MapLayerPointVO(47.528873,21.633469));
   parkingZone5.add(new MapLayerPointVO(47.529923,21.633137));
   parkingZone5.add(new MapLayerPointVO(47.530206,21.634886));
   parkingZone5.add(new MapLayerPointVO(47.530104,21.635615));
   parkingZone5.add(new MapLayerPointVO(47.530481,21.635744));
   parkingZone5.add(new MapLayerPointVO(47.530597,21.634296));
   parkingZone5.add(new MapLayerPointVO(47.530133,21.631667));
   parkingZone5.add(new MapLayerPointVO(47.531814,21.631184));
   parkingZone5.add(new MapLayerPointVO(47.532386,21.630551));
   parkingZone5.add(new MapLayerPointVO(47.534487,21.633963));
   parkingZone5.add(new MapLayerPointVO(47.534849,21.633534));
   parkingZone5.add(new MapLayerPointVO(47.534957,21.633191));
   parkingZone5.add(new MapLayerPointVO(47.534458,21.632311));
   parkingZone5.add(new MapLayerPointVO(47.534284,21.631538));
   parkingZone5.add(new MapLayerPointVO(47.534472,21.630862));
   parkingZone5.add(new MapLayerPointVO(47.535023,21.629950));
   parkingZone5.add(new MapLayerPointVO(47.535551,21.629543));
   parkingZone5.add(new MapLayerPointVO(47.535276,21.628824));
   parkingZone5.add(new MapLayerPointVO(47.535312,21.628212));
   parkingZone5.add(new MapLayerPointVO(47.536377,21.627848));
   parkingZone5.add(new MapLayerPointVO(47.536971,21.627944));
   parkingZone5.add(new MapLayerPointVO(47.538825,21.627429));
   parkingZone5.add(new MapLayerPointVO(47.539021,21.626979));
   parkingZone5.add(new MapLayerPointVO(47.539101,21.626421));
   parkingZone5.add(new MapLayerPointVO(47.539332,21.626013));
   parkingZone5.add(new MapLayerPointVO(47.541556,21.625734));
   parkingZone5.add(new MapLayerPointVO(47.541911,21.625369));
   parkingZone5.add(new MapLayerPointVO(47.541932,21.624168));
   parkingZone5.add(new MapLayerPointVO(47.541454,21.624253));
   parkingZone5.add(new MapLayerPointVO(47.541201,21.624768));
   parkingZone5.add(new MapLayerPointVO(47.538391,21.625101));
   parkingZone5.add(new MapLayerPointVO(47.538116,21.622183));
   parkingZone5.add(new MapLayerPointVO(47.537761,21.620530));
   parkingZone5.add(new MapLayerPointVO(47.537116,21.618857));
   parkingZone5.add(new MapLayerPointVO(47.535320,21.615906));
   parkingZone5.add(new MapLayerPointVO(47.534074,21.613964));
   parkingZone5.add(new MapLayerPointVO(47.533878,21.614233));
   parkingZone5.add(new MapLayerPointVO(47.535472,21.616679));
   parkingZone5.add(new MapLayerPointVO(47.536008,21.617634));
   parkingZone5.add(new MapLayerPointVO(47.535450,21.618031));
   parkingZone5.add(new MapLayerPointVO(47.534472,21.618417));
   parkingZone5.add(new MapLayerPointVO(47.534103,21.618513));
   parkingZone5.add(new MapLayerPointVO(47.532314,21.617537));
   parkingZone5.add(new MapLayerPointVO(47.532111,21.617462));
   parkingZone5.add(new MapLayerPointVO(47.532306,21.619125));
   parkingZone5.add(new MapLayerPointVO(47.531430,21.619211));
   parkingZone5.add(new MapLayerPointVO(47.531169,21.617119));
   parkingZone5.add(new MapLayerPointVO(47.529742,21.613632));
   parkingZone5.add(new MapLayerPointVO(47.529170,21.613525));
   parkingZone5.add(new MapLayerPointVO(47.527648,21.615391));
   parkingZone5.add(new MapLayerPointVO(47.525221,21.618095));
   parkingZone5.add(new MapLayerPointVO(47.523512,21.619940));
   parkingZone5.add(new MapLayerPointVO(47.525598,21.624479));
   parkingZone5.add(new MapLayerPointVO(47.524678,21.624908));
   parkingZone5.add(new MapLayerPointVO(47.524428,21.624382));
   parkingZone5.add(new MapLayerPointVO(47.524265,21.623964));
   parkingZone5.add(new MapLayerPointVO(47.522990,21.624833));
   parkingZone5.add(new MapLayerPointVO(47.521787,21.625562));
   parkingZone5.add(new MapLayerPointVO(47.521497,21.625734));
   parkingZone5.add(new MapLayerPointVO(47.520599,21.625809));
   parkingZone5.add(new MapLayerPointVO(47.520722,21.626785));
   parkingZone5.add(new MapLayerPointVO(47.520795,21.627225));
   parkingZone5.add(new MapLayerPointVO(47.521722,21.626732));
   parkingZone5.add(new MapLayerPointVO(47.524178,21.626453));
   parkingZone5.add(new MapLayerPointVO(47.525902,21.626238));
   parkingZone5.add(new MapLayerPointVO(47.527170,21.625863));
   parkingZone5.add(new MapLayerPointVO(47.528336,21.625326));
   parkingZone5.add(new MapLayerPointVO(47.528126,21.624479));
   parkingZone5.add(new MapLayerPointVO(47.528503,21.624210));
   parkingZone5.add(new MapLayerPointVO(47.527887,21.622151));
   parkingZone5.add(new MapLayerPointVO(47.527866,21.622043));
   parkingZone5.add(new MapLayerPointVO(47.528677,21.621357));
   parkingZone5.add(new MapLayerPointVO(47.528851,21.620981));
   parkingZone5.add(new MapLayerPointVO(47.529199,21.620756));
   parkingZone5.add(new MapLayerPointVO(47.530401,21.620616));
   parkingZone5.add(new MapLayerPointVO(47.530800,21.620498));
   parkingZone5.add(new MapLayerPointVO(47.530082,21.617870));
   parkingZone5.add(new MapLayerPointVO(47.530430,21.617795));
   parkingZone5.add(new MapLayerPointVO(47.531140,21.620852));
   parkingZone5.add(new MapLayerPointVO(47.532611,21.620359));
   parkingZone5.add(new MapLayerPointVO(47.533320,21.620241));
   parkingZone5.add(new MapLayerPointVO(47.534045,21.620520));
   parkingZone5.add(new MapLayerPointVO(47.534458,21.620788));
   parkingZone5.add(new MapLayerPointVO(47.534378,21.619694));
   parkingZone5.add(new MapLayerPointVO(47.534624,21.619608));
   parkingZone5.add(new MapLayerPointVO(47.534660,21.619747));
   parkingZone5.add(new MapLayerPointVO(47.534733,21.620895));
   parkingZone5.add(new MapLayerPointVO(47.535863,21.621625));
   parkingZone5.add(new MapLayerPointVO(47.536182,21.621743));
   parkingZone5.add(new MapLayerPointVO(47.537101,21.621850));
   parkingZone5.add(new MapLayerPointVO(47.537927,21.621807));
   parkingZone5.add(new MapLayerPointVO(47.537978,21.622161));
   parkingZone5.add(new MapLayerPointVO(47.536522,21.622129));
   parkingZone5.add(new MapLayerPointVO(47.535943,21.622022));
   parkingZone5.add(new MapLayerPointVO(47.534516,21.621206));
   parkingZone5.add(new MapLayerPointVO(47.534095,21.622794));
   parkingZone5.add(new MapLayerPointVO(47.534581,21.623932));
   parkingZone5.add(new MapLayerPointVO(47.534545,21.625552));
   parkingZone5.add(new MapLayerPointVO(47.534581,21.625648));
   parkingZone5.add(new MapLayerPointVO(47.535530,21.625777));
   parkingZone5.add(new MapLayerPointVO(47.536044,21.625713));
   parkingZone5.add(new MapLayerPointVO(47.538347,21.625240));
   parkingZone5.add(new MapLayerPointVO(47.538507,21.625337));
   parkingZone5.add(new MapLayerPointVO(47.538253,21.625670));
   parkingZone5.add(new MapLayerPointVO(47.536167,21.626120));
   parkingZone5.add(new MapLayerPointVO(47.534617,21.626077));
   parkingZone5.add(new MapLayerPointVO(47.533480,21.625809));
   parkingZone5.add(new MapLayerPointVO(47.532661,21.627161));
   parkingZone5.add(new MapLayerPointVO(47.530800,21.628298));
   parkingZone5.add(new MapLayerPointVO(47.531451,21.631023));
   parkingZone5.add(new MapLayerPointVO(47.529735,21.631517));
   parkingZone5.add(new MapLayerPointVO(47.529387,21.631345));
   parkingZone5.add(new MapLayerPointVO(47.529083,21.628137));
   parkingZone5.add(new MapLayerPointVO(47.528771,21.625916));
   parkingZone5.add(new MapLayerPointVO(47.528228,21.626088));
   parkingZone5.add(new MapLayerPointVO(47.528547,21.628309));
   parkingZone5.add(new MapLayerPointVO(47.527069,21.628802));
   parkingZone5.add(new MapLayerPointVO(47.527402,21.631785));
   parkingZone5.add(new MapLayerPointVO(47.527264,21.632064));
   parkingZone5.add(new MapLayerPointVO(47.527119,21.631914));
   parkingZone5.add(new MapLayerPointVO(47.526808,21.629135));
   parkingZone5.add(new MapLayerPointVO(47.526735,21.629178));
        
        // Four points for id 6, the shortest list in this method.
        final List<MapLayerPointVO> parkingZone6 = new ArrayList<MapLayerPointVO>();
        parkingZone6.add(new MapLayerPointVO(47.521725, 21.651424));
        parkingZone6.add(new MapLayerPointVO(47.521990, 21.651633));
        parkingZone6.add(new MapLayerPointVO(47.521830, 21.652293));
        parkingZone6.add(new MapLayerPointVO(47.521526, 21.652196));
        
        // Result list. Layers are appended below one block at a time, and the append order is the
        // order callers receive.
        final List<MapLayerVO> parkingVoList = new ArrayList<MapLayerVO>();
        MapLayerVO parkingZoneVO = new MapLayerVO();
        
        // Each block starts from a fresh MapLayerVO, so no setting carries over from the previous
        // layer. If one instance were reused and added six times, every list entry would be the
        // same object holding the last block's values.
        parkingZoneVO = new MapLayerVO();
        parkingZoneVO.setId(5L);
        parkingZoneVO.setName("Belváros");
        // Every layer built here gets the same category string, so the category alone does not
        // tell one zone from another.
        parkingZoneVO.setCategory("parking");
        // Each description joins two parts with a carriage-return character. All six descriptions
        // follow that two-part form.
        parkingZoneVO.setDescription("1-es parkolóövezet\r4001");
        parkingZoneVO.setPoints(parkingZone5);
        // Border colours here are six hex digits and fill colours are eight. Layers whose
        // descriptions start with the same text share the same pair.
        parkingZoneVO.setBorderColor("#066813");
        parkingZoneVO.setFillColor("#9907a81d");
        parkingVoList.add(parkingZoneVO);
        
        // Same category and colours as id 5. Only the id, name, description and points differ.
        parkingZoneVO = new MapLayerVO();
        parkingZoneVO.setId(3L);
        parkingZoneVO.setName("Vigadó tér");
        parkingZoneVO.setCategory("parking");
        parkingZoneVO.setDescription("1-es parkoló övezet\r4001");
        parkingZoneVO.setPoints(parkingZone3);
        parkingZoneVO.setBorderColor("#066813");
        parkingZoneVO.setFillColor("#9907a81d");
        parkingVoList.add(parkingZoneVO);

        // Gets the "#a05002" border and "#99c6701b" fill, the pair also given to ids 2 and 6,
        // whose descriptions start with the same text.
        parkingZoneVO = new MapLayerVO();
        parkingZoneVO.setId(1L);
        parkingZoneVO.setName("Pallagi utca");
        parkingZoneVO.setCategory("parking");
        parkingZoneVO.setDescription("2-es parkoló övezet\r4002");
        parkingZoneVO.setPoints(parkingZone);
        parkingZoneVO.setBorderColor("#a05002");
        parkingZoneVO.setFillColor("#99c6701b");
        parkingVoList.add(parkingZoneVO);

        // Has the same name as id 5, so the name alone cannot tell these two layers apart. getId()
        // can, since all six ids differ.
        parkingZoneVO = new MapLayerVO();
        parkingZoneVO.setId(4L);
        parkingZoneVO.setName("Belváros");
        parkingZoneVO.setCategory("parking");
        // This is the only description here that starts with "Kiemelt", matching its colour pair,
        // which no other layer uses.
        parkingZoneVO.setDescription("Kiemelt parkoló övezet\r4003");
        parkingZoneVO.setPoints(parkingZone4);
        parkingZoneVO.setBorderColor("#7f0314");
        parkingZoneVO.setFillColor("#99a8071d");
        parkingVoList.add(parkingZoneVO);

        // Third of the three layers that share the "#a05002"/"#99c6701b" pair.
        parkingZoneVO = new MapLayerVO();
        parkingZoneVO.setId(2L);
        parkingZoneVO.setName("Nagyerdei körút");
        parkingZoneVO.setCategory("parking");
        // setMarkerIcon(null) is called only for ids 2 and 6. The other four layers keep whatever
        // marker icon a new MapLayerVO starts with.
        parkingZoneVO.setMarkerIcon(null);
        parkingZoneVO.setDescription("2-es parkoló övezet\r4004");
        parkingZoneVO.setPoints(parkingZone2);
        parkingZoneVO.setBorderColor("#a05002");
        parkingZoneVO.setFillColor("#99c6701b");
        parkingVoList.add(parkingZoneVO);
        
        // Last layer appended, so it is always the final element of the returned list.
        parkingZoneVO = new MapLayerVO();
        parkingZoneVO.setId(6L);
        parkingZoneVO.setName("Zsibogó");
        parkingZoneVO.setCategory("parking");
        parkingZoneVO.setMarkerIcon(null);
        // The description's part after the carriage return differs from the one given to ids 1 and
        // 2, though the first part is the same.
        parkingZoneVO.setDescription("2-es parkoló övezet\r4006");
        parkingZoneVO.setPoints(parkingZone6);
        parkingZoneVO.setBorderColor("#a05002");
        parkingZoneVO.setFillColor("#99c6701b");
        parkingVoList.add(parkingZoneVO);

                // Returns the local list directly. Nothing else holds a reference to it, so the
                // caller becomes its only owner.
                return parkingVoList;
    }

    /**
     * Always returns true, overriding BaseModel's answer. No other member of this class reads the
     * flag.
     */
    @Override
    public boolean isAsync() {
        return true;
    }
}
