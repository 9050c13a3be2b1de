// Simple menu/option-list data provider.
public final class ItemFactory {
    /**
     * Row n holds the cities for the state at position n of stateNames, so the two arrays must
     * keep the same length and order. Every row, row 0 included, starts with the "Select"
     * placeholder, so a city's position in its box is one more than its position among the real
     * names.
     */
    private String[][] cityLists;
    /**
     * There is one entry per row of cityLists, 36 in all, with "Select" at position 0. A state's
     * position here can therefore be passed directly as the groupIndex of fillCities.
     */
    private String[] stateNames;
    private String[] posterTypes;
    private String[] genders;
    private String[] maritalStatuses;
    private String[] educations;
    private String[] occupations;
    private String[] industries;
    /**
     * Unlike most arrays here, this one has no "Select" placeholder, so "Yes" is at position 0 and
     * "No" at position 1.
     */
    private String[] yesNo;
    private String[] listingTypes;
    private String[] dealTypes;
    /**
     * Rows line up with propertyCategories. Row 1 ("Residential") holds Buy, Rent and PG. Rows 2
     * and 3 ("Commercial" and "Land") both hold Buy and Lease. Row 0 holds only "Select".
     * fillListingTypes indexes this array directly, so only 0 to 3 are accepted.
     */
    private String[][] listingTypesByIndex;
    /**
     * Holds the same entries as residentialSubTypes except the first, which is "All Residential"
     * here and "Select" there. commercialTypes and commercialSubTypes pair up the same way, as do
     * landTypes and landZoneTypes. An entry added to one list of a pair is absent from the other,
     * and from subTypesByCategory, unless it is added there too.
     */
    private String[] residentialTypes;
    private String[] residentialSubTypes;
    private String[] commercialTypes;
    private String[] commercialSubTypes;
    private String[] landTypes;
    private String[] landZoneTypes;
    /**
     * Rows follow propertyCategories, as in listingTypesByIndex. Rows 1 to 3 repeat the sub-type
     * arrays as separate literals, not as references to them, so both copies need the same edits.
     */
    private String[][] subTypesByCategory;
    private String[] bedroomCounts;
    /**
     * Row 0 is the single "INR" placeholder, and only defaultPriceRanges reads it. Rows 1 and 2
     * also start with "INR" and end with "On Request". fillPriceRanges chooses between rows 1 and
     * 2 itself.
     */
    private String[][] priceRangesByIndex;
    private String[] postedByTypes;
    /**
     * Each entry is one comma-separated string and becomes a single item in amenityChoices.
     * Nothing here splits the parts.
     */
    private String[] amenityCodes;
    private String[] possessionTimes;
    private String[] saleTypes;
    /**
     * Paired with saleTypes: both start with "Select" and "Sell", and this one adds Rent and PG
     * where saleTypes adds Lease. listingTypeChoices uses this array, while
     * listingTypeChoicesByIndex uses listingTypes.
     */
    private String[] saleTypesAll;
    private String[] areaUnits;
    private String[] floorNumbers;
    private String[] directions;
    private String[] months;
    private String[] years;
    private String[] floorCounts;
    private String[] starRatings;
    private String[] tourismRecognitions;
    private String[] flooringTypes;
    private String[] furnishingTypes;
    /**
     * Its four positions are the row indexes of listingTypesByIndex and subTypesByCategory.
     */
    private String[] propertyCategories;

    // Shared iteration index for routines that walk arrays.
    private int index;

    // Most recent component returned by each factory method.
    private LabelItem lastLabel;
    /**
     * Only the methods that build a new box write this field. fillCities, fillSubTypes,
     * fillListingTypes and fillPriceRanges change the box they are given and leave this field as
     * it was.
     */
    private ComboBox lastOptionList;
    /**
     * Written only by createTextField. Like lastLabel, it holds just the newest instance, so each
     * call drops the reference to the one before.
     */
    private TextField lastTextField;

    /**
     * All option arrays are built here, once per factory, and each instance holds its own set. The
     * choice methods pass these arrays to new boxes, so any change made to an array after
     * construction shows up in the boxes built from it later.
     */
    public ItemFactory() {
        // City lists indexed by the position of the state in the state list.
        cityLists = new String[][]{
            {"Select"},
            {"Select", "Andaman", "Nicobar"},
            {"Select", "Adilabad", "Anantpur", "Chittoor", "Cuddapah", "East Godavari", "Gr. Hyderabad", "Guntakal", "Guntur",
             "Hyderabad", "Karimnagar", "Khammam", "Krishna", "Kurnool", "Mahbubnagar", "Medak", "Nellore", "Nalgonda",
             "Nizamabad", "Prakasam", "Rangareddi", "Razahmundri", "Srikakulam", "Trupati", "Vijayawada", "Visakhapatnam",
             "Vizianagaram", "Warangal", "West Godavari"},
            {"Select", "Anjaw", "Changlang", "Dibang Valley", "East Kameng", "East Siang", "Itanagar", "Kurung Kumey", "Lohit",
             "Lower Dibang Valley", "Lower Subansiri", "Papum Pare", "Tawang", "Tirap", "Upper Siang", "Upper Subansiri",
             "West Kameng", "West Siang"},
            {"Select", "Barpeta", "Bongaigaon", "Cachar", "Darrang", "Dhemaji", "Dhubri", "Dibrugarh", "Goalpara",
             "Golaghat", "Guwahati", "Hailakandi", "Jorhat", "Kamrup", "Karbi Anglong", "Karimganj", "Kokrajhar",
             "Lakhimpur", "Marigaon", "Nagaon", "Nalbari", "North Cachar Hills", "Silchal", "Sivasagar", "Sonitpur", "Tinsukia"},
            {"Select", "Araria", "Arwal", "Aurangabad", "Banka", "Begusarai", "Bhabhua (Kaimur)", "Bhagalpur", "Bhojpur",
             "Buxar", "Darbhanga", "East Champaran", "Gaya", "Gopalganj", "Jamui", "Jehanabad", "Katihar", "Khagaria",
             "Kishanganj", "Lakhisarai", "Madhepura", "Madhubani", "Munger", "Muzzafarpur", "Nalanda", "Nawadah", "Patna",
             "Purnia", "Rohtas", "Saharasa", "Samastipur", "Saran(Chapra)", "Sheikhpura", "Sheohar", "Sitamarhi", "Siwan",
             "Supaul", "Vaishali", "West Champaran"},
            {"Select", "Chandigarh"},
            {"Select", "Bastar", "Bhillai", "Bijapur", "Bilaspur", "Dantewada", "Dhamtari", "Durg", "Janjgir-Champa",
             "Jashpur", "Kanker", "Kawardha", "Korba", "Koriya", "Mahasamund", "Narayanpur", "North Bastar-Kanker",
             "Raigarh", "Raipur", "Rajnandgaon", "South Bastar-Dantewada", "Surguja"},
            {"Select", "Dadra and Nagar Haveli"},
            {"Select", "Daman", "Diu"},
            {"Select", "Central Delhi", "Delhi All", "Dwarka", "East Delhi", "New Delhi", "North Delhi", "North East Delhi",
             "North West Delhi", "South Delhi", "South West Delhi", "West Delhi"},
            {"Select", "Margao", "North Goa", "Panaji", "Panjim", "South Goa", "Wasco Da Gama"},
            {"Select", "Ahmadabad ALL", "Ahmadabad Select", "Ahmadabad East", "Ahmadabad West", "Amreli", "Anand",
             "Banas Kantha", "Baroda", "Bharuch", "Bhavnagar", "Bhuj", "Dohad", "Gandhinagar", "Gir", "Jamnagar", "Junagadh",
             "Kandla", "Kheda", "Kutch", "Mahesana", "Narmada", "Navsari", "Panch Mahals", "Patan", "Porbandar", "Rajkot",
             "Sabarkantha", "Sabarmati", "SG Higway & Surr.", "Surat", "Surendranagar", "The Dangs", "Vadodara", "Valsad"},
            {"Select", "Ambala", "Bhiwani", "Faridabad", "Fatehabad", "Gurgaon", "Hisar", "Jhajjar", "Jind", "Kaithal",
             "Karnal", "Kurukshetra", "Mahendragarh", "Mewat", "Palwal", "Panchkula", "Panipat", "Rewari", "Rohtak",
             "Sirsa", "Sonipat", "Yamunanagar"},
            {"Select", "Baddi", "Bilaspur", "Chamba", "Dalhousi", "Dharamshala", "Hamirpur", "Kangra", "Kinnaur", "Kullu",
             "Lahaul & Spiti", "Manali", "Mandi", "Shimla", "Sirmaur", "Solan", "Una"},
            {"Select", "Anantnag", "Baramulla", "Budgam", "Doda", "Jammu", "Kargil", "Kathua", "Kupwara", "Leh (Ladakh)",
             "Poonch", "Pulwama", "Rajauri", "Srinagar", "Udhampur"},
            {"Select", "Bokaro", "Chatra", "Deoghar", "Dhanbad", "Dumka", "East Singhbhum", "Garhwa", "Giridih", "Godda",
             "Gumla", "Hazaribag", "Jamshedpur", "Jamtara", "Khunti", "Kodarma", "Latehar", "Lohardaga", "Pakur", "Palamu",
             "Ramgarh", "Ranchi", "Sahibganj", "Seraikela", "Simdega", "West Singhbhum"},
            {"Select", "Bagalkot", "Bangalore All", "Bangalore Central", "Bangalore East", "Bangalore North",
             "Bangalore Rural", "Bangalore South", "Bangalore West", "Belgaum", "Bellary", "Bidar", "Bijapur", "Chamrajnagar",
             "Chikmagalur", "Chitradurga", "Coorg", "Davangere", "Dharwad", "Gadag", "Gulbarga", "Hassan", "Haveri", "Hugli",
             "Kodagu", "Kolar", "Koppal", "Madikeri", "Mandya", "Manglore", "Mysore", "North Kannada", "Raichur", "Shimoga",
             "South Kannada", "Tumkur", "Udupi"},
            {"Select", "Alappuzha", "Calicut", "Ernakulam", "Idukki", "Kannur", "Kasaragod", "Kochi", "Kollam", "Kottayam",
             "Kozhikode", "Malappuram", "Palakkad", "Palghad", "Pathanamthitta", "Thiruvananthapuram", "Thrissur",
             "Trivandrum", "Wayanad"},
            {"Select", "Lakshadweep"},
            {"Select", "Alirajpur", "Anuppur", "Asoknagar", "Balaghat", "Barwani", "Betul", "Bhind", "Bhopal", "Burhanpur",
             "Chhattarpur", "Chhindwara", "Damoh", "Datia", "Dewas", "Dhar", "Dindori", "Guna", "Gwalior", "Harda",
             "Hoshangabad", "Indore", "Jabalpur", "Jhabua", "Katni", "Khandwa", "Khargone", "Mandla", "Mandsaur", "Morena",
             "Narsinghpur", "Neemuch", "Panna", "Raisen", "Rajgarh", "Ratlam", "Rewa", "Sagar", "Satna", "Sehore", "Seoni",
             "Shahdol", "Shajapur", "Sheopur", "Shivpuri", "Sidhi", "Singrauli", "Tikamgarh", "Ujjain", "Umaria", "Vidisha"},
            {"Select", "Ahmednagar", "Akola", "Amravati", "Andheri-Dahisar", "Aurangabad", "Beed", "Beyond Thane", "Bhandara",
             "Bombay Suburban", "Buldhana", "Central Mumbai Suburbs", "Chandrapur", "Dhule", "Gadchiroli", "Gondiya",
             "Hingoli", "Jalgaon", "Jalna", "Kolhapur", "Konkan", "Latur", "Mira Road & Beyond", "Mumbai All",
             "Mumbhai Harbour", "Mumbai South West", "Mumbai Thane", "Nagpur", "Nanded", "Nandurbar", "Nashik", "Navi Mumbai",
             "Osmanabad", "Parbhani", "Pune", "Raigarh", "Ratnagiri", "Sangli", "Satara", "Shirdi", "Sindhudurg", "Solapur",
             "Thane", "Wardha", "Washim", "Yavatmal"},
            {"Select", "Bishnupur", "Chandel", "Churachandpur", "Imphal East", "Imphal West", "Senapati", "Tamenglong",
             "Thoubal", "Ukhrul"},
            {"Select", "East Garo Hills", "East Khasi Hills", "Jaintia Hills", "Ri Bhoi", "Shillong", "South Garo Hills",
             "West Garo Hills", "West Khasi Hills"},
            {"Select", "Aizawl", "Champhai", "Kolasib", "Lawngtlai", "Lunglei", "Mamit", "Saiha", "Serchhip"},
            {"Select", "Dimapur", "Kephire", "Kohima", "Longleng", "Mokokchung", "Mon", "Phek", "Pheren", "Tuensang", "Wokha",
             "Zunheboto"},
            {"Select", "Angul", "Balangir", "Balasore", "Baleshwar", "Bargarh", "Baudh", "Bhadrak", "Bhubaneshwar", "Cuttack",
             "Deogarh", "Dhenkanal", "Gajapati", "Ganjam", "Jagatsinghapur", "Jajpur", "Jharsuguda", "Kalahandi", "Kandhamal",
             "Kendrapara", "Kendujhar", "Khordha", "Koraput", "Malkangiri", "Mayurbhanj", "Nabarangapur", "Nayagarh",
             "Nuapada", "Paradeep", "Puri", "Rayagada", "Rourkela", "Sambalpur", "Sambalpur", "Sundergarh"},
            {"Select", "Karaikal", "Mahe", "Pondicherry", "Yanam"},
            {"Select", "Amritsar", "Barnala", "Bathinda", "Faridkot", "Fatehgarh Sahib", "Firozpur", "Gurdaspur", "Hoshiarpur",
             "Jalandhar", "Kapurthala", "Ludhiana", "Mansa", "Moga", "Mohali", "Muktsar", "Nawanshahr", "Pathankot",
             "Patiala", "Rupnagar", "Sangrur", "SAS Nagar", "Tarn Taran"},
            {"Select", "Ajmer", "Alwar", "Banswara", "Baran", "Barmer", "Bharatpur", "Bhilwara", "Bhiwadi", "Bikaner", "Bundi",
             "Chittorgarh", "Churu", "Dausa", "Dholpur", "Dungarpur", "Ganganagar", "Hanumangarh", "Jaipur", "Jaisalmer",
             "Jalore", "Jhalawar", "Jhunjhunu", "Jodhpur", "Karauli", "Kota", "Nagaur", "Pali", "Pratapgarh", "Rajsamand",
             "Sawai Madhopur", "Sikar", "Sirohi", "Sri Ganganagar", "Tonkz", "Udaipur"},
            {"Select", "East Sikkim", "Gangtok", "North Sikkim", "South Sikkim", "West Sikkim"},
            {"Select", "Ariyalur", "Chennai ALL", "Chennai Central", "Chennai East", "Chennai North", "Chennai South",
             "Chennai West", "Coimbatore", "Cuddalore", "Dharmapuri", "Dindigul", "Erode", "Hosur", "Kanchipuram",
             "Kanyakumari", "Karur", "Kodaikanal", "Kollachi", "Krishnagiri", "Madurai", "Magerkoil", "Nagapattinam",
             "Namakkal", "Nilgiris", "Ooty", "Palani", "Perambalur", "Pudukkottai", "Ramanathapuram", "Salem", "Sivaganga",
             "Thanjavur", "Theni", "Thiruvallur", "Thoothukudi", "Tiruchirappalli", "Tirunelveli", "Tiruvannamalai",
             "Tiruvarur", "Trichy", "Vellore", "Viluppuram", "Virudhunagar"},
            {"Select", "Agartala", "Dhalai", "North Tripura", "South Tripura", "West Tripura"},
            {"Select", "Agra", "Aligarh", "Allahabad", "Ambedkar Nagar", "Auraiya", "Azamgarh", "Bagpat", "Bahraich", "Ballia",
             "Balrampur", "Banda", "Barabanki", "Bareilly", "Basti", "Bijnor", "Budaun", "Bulandshahr", "Chandauli",
             "Chitrakoot", "Deoria", "Etah", "Etawah", "Faizabad", "Farrukhabad", "Fatehpur", "Firozabad", "G. B. Nagar",
             "Ghaziabad", "Ghazipur", "Gonda", "Gorakhpur", "Greater Noida", "Hamirpur", "Hardoi", "Hathras", "Jalaun",
             "Jaunpur", "Jhansi", "Jyotiba Phule Nagar", "Kannauj", "Kanpur Dehat", "Kanpur Nagar", "Kaushambi", "Kheri",
             "Kushinagar", "Lalitpur", "Lucknow", "Maharajganj", "Mahoba", "Mainpuri", "Mathura", "Mau", "Meerut", "Mirzapur",
             "Moradabad", "Muzaffarnagar", "Noida", "Pilibhit", "Pratapgarh", "RaeBareli", "Rampur", "Saharanpur",
             "Sant Kabir Nagar", "Sant Ravidas Nagar", "Shahjahanpur", "Shrawasti", "Siddharthnagar", "Sitapur", "Sonbhadra",
             "Sultanpur", "Unnao", "Varanasi", "Vrindawan"},
            {"Select", "Almora", "Bageshwar", "Chamoli", "Champawat", "Dehradun", "Haridwar", "Mukteswar", "Nainital",
             "Pauri Garhwal", "Pithoragarh", "Rishikesh", "Roorkee", "Rudraprayag", "Rudrapur", "Tehri Garhwal",
             "Udham Singh Nagar", "Uttarkashi"},
            {"Select", "Asansol", "Bankura", "Barddhaman", "Birbhum", "Cooch Behar", "Darjeeling", "Durgapur",
             "East Medinipur", "Haldai", "Hoogly", "Howrah", "Jalpaiguri", "Kharagpur", "Kolkata All", "Kolkata Central",
             "Kolkata East", "Kolkata North", "Kolkata South", "Kolkata West", "Malda", "Murshidabad", "Nadia",
             "North 24 Parganas", "North Dinajpur", "Puruliya", "Siliguri", "South 24 Parganas", "South Dinajpur",
             "West Medinipur"}
        };
        // Example: position 12 is "Gujarat", and row 12 of cityLists begins "Select", "Ahmadabad
        // ALL". Passing 12 to fillCities therefore loads the Gujarat cities.
        stateNames = new String[]{
            "Select", "Andaman & Nicobar", "Andhra Pradesh", "Arunachal Pradesh", "Assam", "Bihar", "Chandigarh",
            "Chhattisgarh", "Dadra and Nagar Haveli", "Daman and Diu", "Delhi", "Goa", "Gujarat", "Haryana",
            "Himachal Pradesh", "Jammu & Kashmir", "Jharkhand", "Karnataka", "Kerala", "Lakshadweep", "Madhya Pradesh",
            "Maharashtra", "Manipur", "Meghalaya", "Mizoram", "Nagaland", "Orissa", "Puducherry", "Punjab", "Rajasthan",
            "Sikkim", "Tamil Nadu", "Tripura", "Uttar Pardesh", "Uttarakhand", "West Bengal"
        };
        posterTypes = new String[]{"Select", "Broker/Agent", "Builder/Developer", "Visitor/Owner"};
        genders = new String[]{"Select", "Male", "Female"};
        maritalStatuses = new String[]{"Select", "Single", "Married"};
        educations = new String[]{"Select", "Elementry", "High School", "Intermediate", "Aviation", "B.A.", "B.Arch.", "B.B.A.",
                                  "B.C.A.", "B.Com.", "B.D.S.", "B.E/B.Tech", "B.Ed.", "B.H.M.", "B.L./L.L.B",
                                  "B.Pharma.", "B.Sc.", "C.A.", "C.S.", "Diploma", "I.C.W.A.", "M.A.", "M.Arch.",
                                  "M.B.A.", "M.B.B.S.", "M.C.A.", "M.Com.", "M.D./M.S.", "M.Ed", "M.E./M.Tech./M.S.",
                                  "M.L./L.L.M.", "M.Pharma.", "M.Phil.", "M.Sc.", "P.G.D.C.A.", "PG Diploma",
                                  "P.G.D.M.", "Ph.D", "Other"};
        occupations = new String[]{"Select", "Artist", "Business/Self Employed", "Consultant", "Director/Sr. Mgt", "Doctor",
                                   "Engineering", "Executive/Mid Level", "Housewife", "Manager", "Retired", "Social Worker",
                                   "Student", "Teacher/Admin.", "Unemployed/Btw Jobs", "Other"};
        industries = new String[]{"Select", "Adv./Mktg./PR", "Agriculture", "Arts", "Construction", "Consumer Goods",
                                  "Corporate Services", "Education(inc. Students)", "Finance/ Insurance", "Govt/Miltary",
                                  "IT/ITES", "Legal", "Manufacturing", "Media/ Publishing/ Entertainment",
                                  "Med./ Health Care/ Pharma", "Non-Profit", "Recreation", "Real Estate", "Scientific",
                                  "Service Industry", "Telecom/ Ntwg", "Travel/ Transportation", "Other"};
        yesNo = new String[]{"Yes", "No"};
        listingTypes = new String[]{"Select", "Buy", "Rent", "PG"};
        dealTypes = new String[]{"Select", "Buy", "Lease"};
        // Row 1 has the same entries as listingTypes, and rows 2 and 3 the same as dealTypes, but
        // as separate literals. Changing listingTypes or dealTypes does not change what
        // fillListingTypes adds.
        listingTypesByIndex = new String[][]{
            {"Select"},
            {"Select", "Buy", "Rent", "PG"},
            {"Select", "Buy", "Lease"},
            {"Select", "Buy", "Lease"}
        };
        residentialTypes = new String[]{"All Residential", "Resi. Appartment", "Independent House/Villa", "Residential Plot",
                                        "Builder Floor", "Farm House", "Service Appartment", "New Project", "Other"};
        residentialSubTypes = new String[]{"Select", "Resi. Appartment", "Independent House/Villa", "Residential Plot",
                                           "Builder Floor", "Farm House", "Service Appartment", "New Project", "Other"};
        commercialTypes = new String[]{"All Commercial", "Comm. Shop", "Comm. Showroom", "Comm. Office Space", "Comm. Plot",
                                       "Hotel/Guest House", "Time Share", "Office in Business Park", "Space in Retail Mall",
                                       "Office in IT Parks", "Office in SEZ", "Warehouse", "Cold Storage", "Factory",
                                       "Manufacturing Unit", "Business Centre", "Industrial Plot", "Institutional Plot",
                                       "Other"};
        commercialSubTypes = new String[]{"Select", "Comm. Shop", "Comm. Showroom", "Comm. Office Space", "Comm. Plot",
                                          "Hotel/Guest House", "Time Share", "Office in Business Park", "Space in Retail Mall",
                                          "Office in IT Parks", "Office in SEZ", "Warehouse", "Cold Storage", "Factory",
                                          "Manufacturing Unit", "Business Centre", "Industrial Plot", "Institutional Plot",
                                          "Other"};
        landTypes = new String[]{"All Lands", "Commercial Zone Lands", "Residential Zone Lands", "Agriculture Zone Lands",
                                 "Agriculture Land", "Non-Partation Land", "Non-Shared Land", "SC Land", "Waste Land",
                                 "NOC Land", "Industrial Land", "SEZ Land", "Other"};
        landZoneTypes = new String[]{"Select", "Commercial Zone Lands", "Residential Zone Lands", "Agriculture Zone Lands",
                                     "Agriculture Land", "Non-Partation Land", "Non-Shared Land", "SC Land", "Waste Land",
                                     "NOC Land", "Industrial Land", "SEZ Land", "Other"};
        // Example: categoryIndex 3 ("Land") gives "Select" followed by the twelve land zone
        // entries, ending with "Other".
        subTypesByCategory = new String[][]{
            {"Select"},
            {"Select", "Resi. Appartment", "Independent House/Villa", "Residential Plot", "Builder Floor", "Farm House",
             "Service Appartment", "New Project", "Other"},
            {"Select", "Comm. Shop", "Comm. Showroom", "Comm. Office Space", "Comm. Plot", "Hotel/Guest House",
             "Time Share", "Office in Business Park", "Space in Retail Mall", "Office in IT Parks", "Office in SEZ",
             "Warehouse", "Cold Storage", "Factory", "Manufacturing Unit", "Business Centre", "Industrial Plot",
             "Institutional Plot", "Other"},
            {"Select", "Commercial Zone Lands", "Residential Zone Lands", "Agriculture Zone Lands", "Agriculture Land",
             "Non-Partation Land", "Non-Shared Land", "SC Land", "Waste Land", "NOC Land", "Industrial Land", "SEZ Land",
             "Other"}
        };
        // Positions 1 to 8 hold the bedroom count equal to the position, and position 9 holds
        // "9+", so a selected position of 9 means nine or more.
        bedroomCounts = new String[]{"Select", "1", "2", "3", "4", "5", "6", "7", "8", "9+"};
        // Row 1 has 32 entries, from "Below 7 Lacs" up to "Above 100 Cr", and row 2 has 18, from
        // "Below 1 Thousand" up to "Above 10 Lacs". The bands are display text only, and nothing
        // in this class parses them into numbers.
        priceRangesByIndex = new String[][]{
            {"INR"},
            {"INR", "Below 7 Lacs", "7-15 Lacs", "15-25 Lacs", "25-40 Lacs", "40-60 Lacs", "60-100 Lacs", "1-1.5 Cr",
             "1.5-2 Cr", "2-2.5 Cr", "2.5-5 Cr", "5-10 Cr", "10-15 Cr", "15-20 Cr", "20-25 Cr", "25-30 Cr", "30-35 Cr",
             "35-40 Cr", "40-45 Cr", "45-50 Cr", "50-55 Cr", "55-60 Cr", "60-65 Cr", "65-70 Cr", "70-75 Cr", "75-80 Cr",
             "80-85 Cr", "85-90 Cr", "90-95 Cr", "95-100 Cr", "Above 100 Cr", "On Request"},
            {"INR", "Below 1 Thousand", "1-2 Thousand", "2-4 Thousand", "4-6 Thousand", "6-10 Thousand", "10-15 Thousand",
             "15-20 Thousand", "20-25 Thousand", "25-40 Thousand", "40-70 Thousand", "70-100 Thousand", "1-1.5 Lacs",
             "1.5-2 Lacs", "2-5 Lacs", "5-10 Lacs", "Above 10 Lacs", "On Request"}
        };
        // Same entries as posterTypes except the first, which is "All" instead of "Select".
        postedByTypes = new String[]{"All", "Broker/Agent", "Builder/Developer", "Visitor/Owner"};
        amenityCodes = new String[]{"TY,BG,BHK,SH,MO,ARD,FLD", "BG,BHK,MO,ADD,ARD", "TY,BG,BHK,MO,KW,ARD",
                                    "BG,BHK,MO,SH,KW,ARD", "BG,BHK,MO,ADD,NM"};
        possessionTimes = new String[]{"Select", "Immediate", "Specific Time Period"};
        saleTypes = new String[]{"Select", "Sell", "Lease"};
        saleTypesAll = new String[]{"Select", "Sell", "Rent", "PG"};
        // Unit names are text only, and no conversion factors between them are kept here.
        areaUnits = new String[]{"Select", "Sq.Ft.", "Sq.Yard", "Sq.Meter", "Acres", "Bigha", "Biswa", "Hectares", "Kanal",
                                 "Marla", "Aankadam", "Ares", "Cent", "Chataks", "Grounds", "Guntha", "Kottah", "Perch",
                                 "Rood", "Nali", "Muthi"};
        // "Ground" is at position 3, and floor n sits at position n + 3 for n up to 39. For
        // example, floor 5 is at position 8 and floor 39 at 42. "40+" is at 43 and "Multistoried"
        // at 44.
        floorNumbers = new String[]{"Select", "Basement", "Lower Ground", "Ground", "1", "2", "3", "4", "5", "6", "7", "8",
                                    "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23",
                                    "24", "25", "26", "27", "28", "29", "30", "31", "32", "33", "34", "35", "36", "37", "38",
                                    "39", "40+", "Multistoried"};
        directions = new String[]{"Select", "North", "South", "East", "West", "North-East", "North-West", "South-East",
                                  "South-West"};
        // Because "Select" fills position 0, each month's position equals its month number, e.g.
        // "Mar" at 3.
        months = new String[]{"Select", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        // A fixed list from 2011 to 2020. For positions 1 to 10, the year is 2010 plus the
        // position.
        years = new String[]{"Select", "2011", "2012", "2013", "2014", "2015", "2016", "2017", "2018", "2019", "2020"};
        // Unlike floorNumbers, the position here equals the count: "12" is at 12, and "40+" is at
        // 40.
        floorCounts = new String[]{"Select", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14",
                                   "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29",
                                   "30", "31", "32", "33", "34", "35", "36", "37", "38", "39", "40+"};
        // "Not Rated" takes position 1, so "n Star" sits at position n + 1, e.g. "5 Star" at 6.
        starRatings = new String[]{"Select", "Not Rated", "1 Star", "2 Star", "3 Star", "4 Star", "5 Star", "6 Star",
                                   "7 Star"};
        tourismRecognitions = new String[]{"Select", "Not Applicable", "Govt. Recognised", "State Tourism"};
        flooringTypes = new String[]{"Select", "Marble", "Granite", "Ceramic", "Mosaic", "Cement", "Stone", "Vinyal",
                                     "Wood", "Vitrified", "Spartex", "IPS Finish", "Other"};
        furnishingTypes = new String[]{"Select", "Unfurnished", "Semi Furnished", "Fully Furnished"};
        propertyCategories = new String[]{"Select", "Residential", "Commercial", "Land"};
    }

    /**
     * Every new box from a choice method passes through here and comes back as the same object, so
     * a property that all such boxes should share belongs here. Boxes refilled by the fill methods
     * do not pass through here again.
     */
    private static ComboBox configure(ComboBox box) {
        box.setSmoothScrolling(true);
        box.setFocusable(true);
        return box;
    }

    /**
     * Each choice method takes the same steps: build a new box from one array, store it in
     * lastOptionList, then configure it. A new box is made on every call.
     */
    public final ComboBox starRatingChoices() {
        lastOptionList = new ComboBox(starRatings);
        return configure(lastOptionList);
    }

    /**
     * Its positions match the rows of listingTypesByIndex and subTypesByCategory, so a selected
     * position can be passed to fillListingTypes and fillSubTypes. fillPriceRanges treats only
     * position 1 differently from the rest.
     */
    public final ComboBox propertyCategoryChoices() {
        lastOptionList = new ComboBox(propertyCategories);
        return configure(lastOptionList);
    }

    public final ComboBox tourismChoices() {
        lastOptionList = new ComboBox(tourismRecognitions);
        return configure(lastOptionList);
    }

    public final ComboBox flooringChoices() {
        lastOptionList = new ComboBox(flooringTypes);
        return configure(lastOptionList);
    }

    public final ComboBox furnishingChoices() {
        lastOptionList = new ComboBox(furnishingTypes);
        return configure(lastOptionList);
    }

    public final ComboBox possessionChoices() {
        lastOptionList = new ComboBox(possessionTimes);
        return configure(lastOptionList);
    }

    public final ComboBox floorCountChoices() {
        lastOptionList = new ComboBox(floorCounts);
        return configure(lastOptionList);
    }

    public final ComboBox yearChoices() {
        lastOptionList = new ComboBox(years);
        return configure(lastOptionList);
    }

    public final ComboBox monthChoices() {
        lastOptionList = new ComboBox(months);
        return configure(lastOptionList);
    }

    public final ComboBox directionChoices() {
        lastOptionList = new ComboBox(directions);
        return configure(lastOptionList);
    }

    public final ComboBox floorNumberChoices() {
        lastOptionList = new ComboBox(floorNumbers);
        return configure(lastOptionList);
    }

    public final ComboBox areaUnitChoices() {
        lastOptionList = new ComboBox(areaUnits);
        return configure(lastOptionList);
    }

    /**
     * Builds from saleTypesAll ("Sell", "Rent", "PG"), not from listingTypes.
     * listingTypeChoicesByIndex is the method that shows "Buy".
     */
    public final ComboBox listingTypeChoices() {
        lastOptionList = new ComboBox(saleTypesAll);
        return configure(lastOptionList);
    }

    public final ComboBox saleTypeChoices() {
        lastOptionList = new ComboBox(saleTypes);
        return configure(lastOptionList);
    }

    public final ComboBox residentialSubTypeChoices() {
        lastOptionList = new ComboBox(residentialSubTypes);
        return configure(lastOptionList);
    }

    public final ComboBox commercialSubTypeChoices() {
        lastOptionList = new ComboBox(commercialSubTypes);
        return configure(lastOptionList);
    }

    public final ComboBox landZoneChoices() {
        lastOptionList = new ComboBox(landZoneTypes);
        return configure(lastOptionList);
    }

    /**
     * Leads with "All Residential", where residentialSubTypeChoices leads with "Select". The
     * commercial and land pairs below differ in the same way.
     */
    public final ComboBox residentialTypeChoices() {
        lastOptionList = new ComboBox(residentialTypes);
        return configure(lastOptionList);
    }

    public final ComboBox commercialTypeChoices() {
        lastOptionList = new ComboBox(commercialTypes);
        return configure(lastOptionList);
    }

    public final ComboBox landTypeChoices() {
        lastOptionList = new ComboBox(landTypes);
        return configure(lastOptionList);
    }

    /**
     * Uses listingTypes, whose entries match row 1 of listingTypesByIndex.
     */
    public final ComboBox listingTypeChoicesByIndex() {
        lastOptionList = new ComboBox(listingTypes);
        return configure(lastOptionList);
    }

    public final ComboBox dealTypeChoices() {
        lastOptionList = new ComboBox(dealTypes);
        return configure(lastOptionList);
    }

    /**
     * Positions line up with the rows of cityLists, so a selected position can go straight to
     * fillCities.
     */
    public final ComboBox stateChoices() {
        lastOptionList = new ComboBox(stateNames);
        return configure(lastOptionList);
    }

    /**
     * Builds the box from row 0 of cityLists, so it starts with only "Select". fillCities can
     * later load a state's row into this same box.
     */
    public final ComboBox defaultCities(int groupIndex) {
        lastOptionList = new ComboBox(cityLists[0]);
        return configure(lastOptionList);
    }

    /**
     * groupIndex must be between 0 and 35, or the array access throws. The box's items are
     * replaced by every name in the row in order, including the leading "Select". No check stops
     * the same box from being filled twice.
     */
    public final ComboBox fillCities(int groupIndex, ComboBox box) {
        // A new ItemListModel is set before the loop, so the adds go into a new model rather than
        // the one holding the previous row.
        box.setModel(new ItemListModel());
        // The loop counter is the shared index field, so on return index equals the row length.
        // For example, it is 3 for row 1 ("Select", "Andaman", "Nicobar").
        for (index = 0; index < cityLists[groupIndex].length; index++) {
            box.addItem(cityLists[groupIndex][index]);
        }
        return box;
    }

    /**
     * categoryIndex must be between 0 and 3, the rows of subTypesByCategory. The box's items
     * are replaced by each entry of the row.
     */
    public final ComboBox fillSubTypes(int categoryIndex, ComboBox box) {
        box.setModel(new ItemListModel());
        // Example: categoryIndex 1 adds nine entries, "Select" followed by the eight residential
        // sub-types.
        for (index = 0; index < subTypesByCategory[categoryIndex].length; index++) {
            box.addItem(subTypesByCategory[categoryIndex][index]);
        }
        return box;
    }

    /**
     * Starts the box with the single "INR" entry from row 0. fillPriceRanges later replaces it
     * with a full band row.
     */
    public final ComboBox defaultPriceRanges(int categoryIndex) {
        lastOptionList = new ComboBox(priceRangesByIndex[0]);
        return configure(lastOptionList);
    }

    /**
     * Uses row 0 of listingTypesByIndex, a lone "Select", until fillListingTypes loads row 1, 2 or
     * 3 into the box.
     */
    public final ComboBox defaultListingTypes(int categoryIndex) {
        lastOptionList = new ComboBox(listingTypesByIndex[0]);
        return configure(lastOptionList);
    }

    /**
     * categoryIndex must be between 0 and 3, the row count of listingTypesByIndex, or the array
     * access throws. The box's model is reset, then each entry is added and also printed to
     * standard output, with a start line printed before and an end line after.
     */
    public final ComboBox fillListingTypes(int categoryIndex, ComboBox box) {
        System.out.println("Called updatePostTo");
        box.setModel(new ItemListModel());
        System.out.println("Index of Type :" + categoryIndex);
        for (index = 0; index < listingTypesByIndex[categoryIndex].length; index++) {
            box.addItem(listingTypesByIndex[categoryIndex][index]);
            System.out.println(listingTypesByIndex[categoryIndex][index]);
        }
        System.out.println("Executed updatePostTo");
        return box;
    }

    /**
     * Uses row 0 of subTypesByCategory, a lone "Select"; fillSubTypes loads the category's row
     * later.
     */
    public final ComboBox defaultSubTypes(int categoryIndex) {
        lastOptionList = new ComboBox(subTypesByCategory[0]);
        return configure(lastOptionList);
    }

    /**
     * categoryIndex is only compared with 1, so any value, whether negative or past 3, is accepted
     * without an array error.
     */
    public final ComboBox fillPriceRanges(int categoryIndex, ComboBox box) {
        box.setModel(new ItemListModel());
        // Example: 1 loads row 1, "INR" then "Below 7 Lacs" through "On Request", 32 items. 0, 2,
        // 3 or any other value loads row 2, "INR" then "Below 1 Thousand" through "On Request", 18
        // items.
        if (categoryIndex == 1) {
            for (index = 0; index < priceRangesByIndex[1].length; index++) {
                box.addItem(priceRangesByIndex[1][index]);
            }
        } else {
            for (index = 0; index < priceRangesByIndex[2].length; index++) {
                box.addItem(priceRangesByIndex[2][index]);
            }
        }
        return box;
    }

    /**
     * posterTypes starts with "Select"; postedByChoices offers the same options led by "All".
     */
    public final ComboBox posterTypeChoices() {
        lastOptionList = new ComboBox(posterTypes);
        return configure(lastOptionList);
    }

    public final ComboBox genderChoices() {
        lastOptionList = new ComboBox(genders);
        return configure(lastOptionList);
    }

    public final ComboBox maritalStatusChoices() {
        lastOptionList = new ComboBox(maritalStatuses);
        return configure(lastOptionList);
    }

    public final ComboBox educationChoices() {
        lastOptionList = new ComboBox(educations);
        return configure(lastOptionList);
    }

    public final ComboBox industryChoices() {
        lastOptionList = new ComboBox(industries);
        return configure(lastOptionList);
    }

    public final ComboBox occupationChoices() {
        lastOptionList = new ComboBox(occupations);
        return configure(lastOptionList);
    }

    /**
     * A new field is made on every call and also kept in lastTextField.
     */
    public final TextField createTextField(int length) {
        // length is passed to setMaxSize as given, and this method does not check it for zero or
        // negative values.
        lastTextField = new TextField();
        lastTextField.setMaxSize(length);
        return lastTextField;
    }

    /**
     * A new item is made on every call and also kept in lastLabel.
     */
    public final LabelItem createLabel(String name) {
        lastLabel = new LabelItem(name);
        // Labels are made non-focusable, the opposite of configure, which makes boxes focusable.
        lastLabel.setFocusable(false);
        return lastLabel;
    }

    /**
     * yesNo has no "Select" entry, so the box holds only "Yes" at 0 and "No" at 1.
     */
    public final ComboBox yesNoChoices() {
        lastOptionList = new ComboBox(yesNo);
        return configure(lastOptionList);
    }

    public final ComboBox postedByChoices() {
        lastOptionList = new ComboBox(postedByTypes);
        return configure(lastOptionList);
    }

    /**
     * Each of the five items is a whole comma-joined string from amenityCodes.
     */
    public final ComboBox amenityChoices() {
        lastOptionList = new ComboBox(amenityCodes);
        return configure(lastOptionList);
    }

    public final ComboBox bedroomChoices() {
        lastOptionList = new ComboBox(bedroomCounts);
        return configure(lastOptionList);
    }

    /**
     * Nothing changes unless form.contains(event) is true. After form.removeComponent(event) runs, the first
     * matching label is flagged "0" in row 1, so a later insertItem counts that row as skipped.
     * Unlike insertItem, this uses a local counter and leaves the shared one alone.
     */
    public static void removeItem(String[][] table, String label, BaseForm form, ItemEvent event) {
        if (!form.contains(event)) {
            return;
        }
        // The component is removed before the table is touched. The removal happens even when
        // label matches no row of table[0]; in that case no flag changes.
        form.removeComponent(event);
        // Only the first matching row is flagged. If a label appears twice, the later row keeps
        // its old flag.
        for (int i = 0; i < table[0].length; i++) {
            if (table[0][i].equals(label)) {
                table[1][i] = "0";
                break;
            }
        }
        // Prints the flag of every row whose label matches, so a label that appears twice is
        // printed twice, even though only the first row was changed.
        for (int i = 0; i < table[0].length; i++) {
            if (table[0][i].equals(label)) {
                System.out.println("del    " + table[1][i]);
            }
        }
    }

    /**
     * This is the counterpart of removeItem, with the opposite guard: it returns at once when
     * form.contains(event) is true. Both methods expect table[0] to hold labels and table[1] to hold a
     * flag per label, "1" or "0", with table[1] at least as long as table[0]. A null label or an
     * unequal label never matches, so nothing is flagged. A null entry in table[0] throws before
     * the match is reached.
     */
    public final void insertItem(String[][] table, String label, BaseForm form, ItemEvent event, int dropIndex) {
        if (form.contains(event)) {
            return;
        }
        // Counts the rows ahead of the label that are flagged "0". The label's own row is never
        // counted, because the loop breaks on a match before reading that row's flag. This matters
        // because removeItem leaves that row at "0".
        int skippedRows = 0;
        int row = 0;
        // row is declared outside the loop so its final value survives: the label's position, or
        // table[0].length when the label is absent. Example: six labels, the label absent, two
        // rows flagged "0", so the position is 6 − 2 = 4.
        for (; row < table[0].length; row++) {
            // A row's label is printed as it is scanned, printed again on a match, and printed
            // again when its flag is "0".
            System.out.println(table[0][row]);
            if (table[0][row].equals(label)) {
                System.out.println(table[0][row]);
                break;
            }
            if (table[1][row].equals("0")) {
                skippedRows++;
                System.out.println(table[0][row]);
            }
        }
        // index still holds the value left by whichever method last set the shared field, since
        // this method has not assigned it yet.
        System.out.println("i: " + index + "count:" + " " + skippedRows);
        // The insertion position is the label's row, minus the rows flagged "0" ahead of it. For
        // example, if the label is at row 5 and two earlier rows are flagged "0", the position
        // passed on is 3.
        int adjustedIndex = row - skippedRows;
        System.out.println("Index of insertion " + adjustedIndex);
        // The component is added before the flag update below, so the table still shows the
        // label's old flag while addComponent runs.
        form.addComponent(adjustedIndex, event);
        System.out.println("after " + adjustedIndex);
        // Only the first matching row gets "1", mirroring the "0" set by removeItem. This loop and
        // the next use the shared index field, so on return index equals table[0].length, because
        // the printing loop never breaks.
        for (index = 0; index < table[0].length; index++) {
            if (table[0][index].equals(label)) {
                table[1][index] = "1";
                break;
            }
        }
        for (index = 0; index < table[0].length; index++) {
            if (table[0][index].equals(label)) {
                System.out.println("Insert:   " + table[1][index]);
            }
        }
    }
}
