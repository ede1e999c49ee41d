-- Schema and seed rows of the STAND-IN hospital server (stubs/java/standin/StandInServer.java).
-- Not the hospital's real database: just enough rows for the app's screens, run once into an in-memory
-- H2 database (DATABASE_TO_LOWER=TRUE, so unquoted names come back lower-case) when the server starts.
-- Dates are relative to the day the server starts (CURRENT_DATE), so every "today" report has rows.
-- The modules add their own tables and rows in stubs/seed/<module>.sql, run after this file.

------------------------------------------------------------------------------------------------------
-- Login: stations (/fetchV2; ipPort is the server's own address), branches, users.
------------------------------------------------------------------------------------------------------
CREATE TABLE station (
    organization_id   INT PRIMARY KEY,
    organization_name VARCHAR(80) NOT NULL,
    sl                INT NOT NULL
);
INSERT INTO station (organization_id, organization_name, sl) VALUES
    (38, 'Alpha Lab', 1),
    (41, 'Beta Lab', 2),
    (43, 'Gamma Clinic', 3),
    (34, 'Delta Clinic', 4);

CREATE TABLE branch (
    company_id  INT PRIMARY KEY,
    branch_name VARCHAR(80) NOT NULL
);
INSERT INTO branch (company_id, branch_name) VALUES
    (1, 'Central Branch'),
    (2, 'North Branch'),
    (3, 'Lakeside Branch');

-- One row a user; the columns after person_no are the UserCheck_model fields.
CREATE TABLE app_user (
    user_id                    INT PRIMARY KEY,
    user_name                  VARCHAR(40) NOT NULL UNIQUE,
    password                   VARCHAR(80) NOT NULL,
    active_flag                INT DEFAULT 1 NOT NULL,
    person_id                  INT NOT NULL,
    person_no                  VARCHAR(20),
    super_user_flag            INT DEFAULT 0 NOT NULL,
    path_result_edit_privilege INT DEFAULT 0 NOT NULL,
    img_result_edit_privilege  INT DEFAULT 0 NOT NULL,
    srvc_bill_edit_timeline    INT DEFAULT 0 NOT NULL,
    phr_bill_edit_timeline     INT DEFAULT 0 NOT NULL,
    bbm_bill_edit_timeline     INT DEFAULT 0 NOT NULL,
    kit_bill_edit_timeline     INT DEFAULT 0 NOT NULL,
    acc_bill_edit_timeline     INT DEFAULT 0 NOT NULL,
    srvc_bill_cncl_auth_flag   INT DEFAULT 0 NOT NULL,   -- 1: may approve/reject bill cancellations
    opd_bill_cancel_timeline   INT DEFAULT 0 NOT NULL,
    phr_bill_cancel_timeline   BIGINT DEFAULT 0 NOT NULL,
    bbm_bill_cancel_timeline   BIGINT DEFAULT 0 NOT NULL,
    acc_bill_cancel_timeline   BIGINT DEFAULT 0 NOT NULL,
    kit_bill_cancle_timeline   BIGINT DEFAULT 0 NOT NULL,
    send_due_bill_sms          INT DEFAULT 0 NOT NULL,
    send_referral_sms          INT DEFAULT 0 NOT NULL,
    password_change_date       DATE,                     -- expires 90 days after this
    pass_changed_flag          INT DEFAULT 0 NOT NULL,   -- 0: never changed since it was issued
    mpo_change_aa              BIGINT DEFAULT 0 NOT NULL,
    mpo_change_ad              BIGINT DEFAULT 0 NOT NULL,
    profile_update             INT DEFAULT 0 NOT NULL    -- 0: profile not updated yet
);
INSERT INTO app_user (user_id, user_name, password, active_flag, person_id, person_no, super_user_flag,
                      path_result_edit_privilege, img_result_edit_privilege, srvc_bill_edit_timeline,
                      srvc_bill_cncl_auth_flag, opd_bill_cancel_timeline, send_due_bill_sms,
                      password_change_date, pass_changed_flag, profile_update) VALUES
    -- every module and report; may authorise bill cancellations; profile not updated yet
    (1, 'ADMIN',   'admin123',  1, 1001, 'EMP-1001', 1, 1, 1, 7, 1, 3, 1, DATEADD(DAY, -10, CURRENT_DATE), 1, 0),
    -- fewer modules; password never changed
    (2, 'NURSE',   'nurse123',  1, 1002, 'EMP-1002', 0, 0, 0, 0, 0, 0, 0, NULL, 0, 1),
    -- doctor modules; password changed 120 days ago, so expired
    (3, 'DOCTOR',  'doctor123', 1, 1003, 'EMP-1003', 0, 1, 1, 0, 0, 0, 0, DATEADD(DAY, -120, CURRENT_DATE), 1, 1),
    -- an account that was switched off: not found by the user check
    (4, 'OLDCLERK', 'clerk123', 0, 1004, 'EMP-1004', 0, 0, 0, 0, 0, 0, 0, DATEADD(DAY, -400, CURRENT_DATE), 1, 1);

------------------------------------------------------------------------------------------------------
-- Home tab modules and each module's reports, with the rights of each user.
------------------------------------------------------------------------------------------------------
CREATE TABLE menu (
    menu_id   INT PRIMARY KEY,
    menu_sl   INT NOT NULL,
    menu_name VARCHAR(80) NOT NULL
);
INSERT INTO menu (menu_id, menu_sl, menu_name) VALUES
    (11062, 1, 'Patient EMR'),
    (11145, 2, 'Staff/Corporate/B2B'),
    (11106, 3, 'Billing'),
    (11001, 4, 'OPD'),
    (11002, 5, 'IPD'),
    (11003, 6, 'Pathology (LIS)'),
    (11021, 7, 'Radiology (RIS)'),
    (11098, 8, 'Doctors'),
    (11033, 9, 'MIS'),
    (11025, 10, 'Pharmacy'),
    (11037, 11, 'HR');

-- The reports (PatientEMR_Task opens them by object_id) under their module.
CREATE TABLE menu_object (
    object_id   INT PRIMARY KEY,
    menu_id     INT NOT NULL REFERENCES menu (menu_id),
    sl_no       INT NOT NULL,
    object_name VARCHAR(80) NOT NULL
);
INSERT INTO menu_object (object_id, menu_id, sl_no, object_name) VALUES
    (1,  11062, 1, 'View Patients'),
    (2,  11145, 1, 'Company and Staff'),
    (43, 11145, 2, 'B2B Revenue Summary'),
    (4,  11106, 1, 'Bill View'),
    (5,  11106, 2, 'Bill Cancel Authorization'),
    (6,  11001, 1, 'Appointments'),
    (8,  11002, 1, 'Bed Overview'),
    (9,  11002, 2, 'Admission Overview'),
    (39, 11002, 3, 'Admission Update'),
    (33, 11003, 1, 'LIS Day-wise Service Count'),
    (19, 11098, 1, 'IPD Worklist'),
    (20, 11098, 2, 'OPD Worklist'),
    (21, 11033, 1, 'Referral List'),
    (22, 11033, 2, 'MPO List'),
    (23, 11033, 3, 'Day-wise Registration Summary'),
    (24, 11033, 4, 'Day-wise Registration Detail'),
    (25, 11033, 5, 'Location-wise Registration Summary'),
    (27, 11033, 6, 'Day-wise Collection'),
    (28, 11033, 7, 'Service Group-wise Collection'),
    (29, 11033, 8, 'User-wise Collection'),
    (30, 11033, 9, 'Service Type-wise Collection'),
    (31, 11033, 10, 'Pathology Day-wise Service Count'),
    (32, 11033, 11, 'Radiology Day-wise Service Count'),
    (37, 11033, 12, 'Bill/Service Cancel Log'),
    (38, 11033, 13, 'OPD Due Bills'),
    (40, 11033, 14, 'Day-wise Expense Summary'),
    (41, 11033, 15, 'Daily Top Sheet'),
    (42, 11033, 16, 'Monthly Top Sheet'),
    (34, 11025, 1, 'Current Stock'),
    (35, 11025, 2, 'Pharmacy Bill View'),
    (44, 11037, 1, 'Employee Information'),
    (45, 11037, 2, 'Attendance Log'),
    (46, 11037, 3, 'Leave Log');

CREATE TABLE user_menu (
    user_id INT NOT NULL REFERENCES app_user (user_id),
    menu_id INT NOT NULL REFERENCES menu (menu_id),
    PRIMARY KEY (user_id, menu_id)
);
CREATE TABLE user_object (
    user_id   INT NOT NULL REFERENCES app_user (user_id),
    object_id INT NOT NULL REFERENCES menu_object (object_id),
    PRIMARY KEY (user_id, object_id)
);
-- ADMIN: everything.
INSERT INTO user_menu (user_id, menu_id) SELECT 1, menu_id FROM menu;
INSERT INTO user_object (user_id, object_id) SELECT 1, object_id FROM menu_object;
-- NURSE: EMR, OPD, IPD (no admission update), Pathology.
INSERT INTO user_menu (user_id, menu_id) VALUES (2, 11062), (2, 11001), (2, 11002), (2, 11003);
INSERT INTO user_object (user_id, object_id) VALUES (2, 1), (2, 6), (2, 8), (2, 9), (2, 33);
-- DOCTOR: EMR, OPD, IPD (overviews only), Radiology, Doctors.
INSERT INTO user_menu (user_id, menu_id) VALUES (3, 11062), (3, 11001), (3, 11002), (3, 11021), (3, 11098);
INSERT INTO user_object (user_id, object_id) VALUES (3, 1), (3, 6), (3, 8), (3, 9), (3, 19), (3, 20);

------------------------------------------------------------------------------------------------------
-- Bill cancellation requests (notification 4; the bill cancel authorization screens).
-- cancel_req_status: 1 waiting, 2 approved, 3 rejected.
------------------------------------------------------------------------------------------------------
CREATE TABLE bill_cancel_request (
    req_id                   INT PRIMARY KEY,
    company_id               INT NOT NULL REFERENCES branch (company_id),
    bill_no                  BIGINT NOT NULL,
    bill_date                DATE NOT NULL,
    patient_id               BIGINT NOT NULL,
    patn_name                VARCHAR(80) NOT NULL,
    current_bill_status      VARCHAR(40) NOT NULL,
    service_type_description VARCHAR(80) NOT NULL,
    bill_item                VARCHAR(200) NOT NULL,
    cancel_item              VARCHAR(200) NOT NULL,
    cancel_amount            DECIMAL(12, 2) NOT NULL,
    refund_amount            DECIMAL(12, 2) NOT NULL,
    cancel_req_status        INT NOT NULL,
    req_date                 DATE NOT NULL,
    approval_log             VARCHAR(1000) DEFAULT '' NOT NULL
);
INSERT INTO bill_cancel_request (req_id, company_id, bill_no, bill_date, patient_id, patn_name, current_bill_status,
        service_type_description, bill_item, cancel_item, cancel_amount, refund_amount, cancel_req_status, req_date,
        approval_log) VALUES
    (1, 1, 250101, CURRENT_DATE, 700101, 'Rahim Uddin', 'PAID', 'Pathology', 'CBC, Lipid Profile',
        'Lipid Profile', 900.00, 900.00, 1, CURRENT_DATE, ''),
    (2, 1, 250102, CURRENT_DATE, 700102, 'Karima Begum', 'PAID', 'Radiology', 'X-Ray Chest PA, USG Whole Abdomen',
        'USG Whole Abdomen', 1500.00, 1500.00, 1, CURRENT_DATE, ''),
    (3, 1, 250087, DATEADD(DAY, -1, CURRENT_DATE), 700087, 'Jamal Hossain', 'DUE', 'OPD', 'Consultation',
        'Consultation', 700.00, 0.00, 1, DATEADD(DAY, -1, CURRENT_DATE), ''),
    (4, 1, 250070, DATEADD(DAY, -2, CURRENT_DATE), 700070, 'Nasrin Akter', 'PAID', 'Pathology', 'Blood Sugar (F)',
        'Blood Sugar (F)', 200.00, 200.00, 2, DATEADD(DAY, -2, CURRENT_DATE), 'ADMIN approved (seed)'),
    (5, 1, 250066, DATEADD(DAY, -3, CURRENT_DATE), 700066, 'Selim Reza', 'PAID', 'Radiology', 'ECG',
        'ECG', 400.00, 400.00, 3, DATEADD(DAY, -3, CURRENT_DATE), 'ADMIN rejected (seed)'),
    (6, 2, 260011, CURRENT_DATE, 710011, 'Farida Yasmin', 'PAID', 'Pathology', 'Thyroid Profile',
        'Thyroid Profile', 1800.00, 1800.00, 1, CURRENT_DATE, '');

------------------------------------------------------------------------------------------------------
-- Money collected, by section (dashboard tiles: the day's sum per section).
------------------------------------------------------------------------------------------------------
CREATE TABLE section (
    section_id   INT PRIMARY KEY,
    section_name VARCHAR(80) NOT NULL,
    sl           INT NOT NULL
);
INSERT INTO section (section_id, section_name, sl) VALUES
    (1, 'OPD', 1),
    (2, 'IPD', 2),
    (3, 'Pathology', 3),
    (4, 'Radiology', 4),
    (5, 'Pharmacy', 5),
    (6, 'Emergency', 6);

CREATE TABLE collection (
    coll_id    INT AUTO_INCREMENT PRIMARY KEY,
    company_id INT NOT NULL REFERENCES branch (company_id),
    coll_date  DATE NOT NULL,
    bill_no    BIGINT NOT NULL,
    section_id INT NOT NULL REFERENCES section (section_id),
    amount     DECIMAL(12, 2) NOT NULL,
    user_id    INT NOT NULL REFERENCES app_user (user_id)
);
-- Today: OPD 1500.00, IPD 15500.00, Pathology 2450.00, Radiology 2500.00, Pharmacy 1600.00 (no Emergency).
INSERT INTO collection (company_id, coll_date, bill_no, section_id, amount, user_id) VALUES
    (1, CURRENT_DATE, 250110, 1, 500.00, 1),
    (1, CURRENT_DATE, 250111, 1, 700.00, 2),
    (2, CURRENT_DATE, 260020, 1, 300.00, 1),
    (1, CURRENT_DATE, 250112, 2, 12000.00, 1),
    (2, CURRENT_DATE, 260021, 2, 3500.00, 1),
    (1, CURRENT_DATE, 250113, 3, 1200.00, 2),
    (1, CURRENT_DATE, 250114, 3, 800.00, 2),
    (2, CURRENT_DATE, 260022, 3, 450.00, 1),
    (1, CURRENT_DATE, 250115, 4, 2500.00, 1),
    (1, CURRENT_DATE, 250116, 5, 350.50, 2),
    (1, CURRENT_DATE, 250117, 5, 1249.50, 1);
-- Yesterday: OPD 900.00, Pathology 1000.00, Pharmacy 620.00, Emergency 1500.00.
INSERT INTO collection (company_id, coll_date, bill_no, section_id, amount, user_id) VALUES
    (1, DATEADD(DAY, -1, CURRENT_DATE), 250090, 1, 400.00, 1),
    (1, DATEADD(DAY, -1, CURRENT_DATE), 250091, 1, 500.00, 2),
    (1, DATEADD(DAY, -1, CURRENT_DATE), 250092, 3, 1000.00, 2),
    (2, DATEADD(DAY, -1, CURRENT_DATE), 260015, 5, 620.00, 1),
    (1, DATEADD(DAY, -1, CURRENT_DATE), 250093, 6, 1500.00, 1);
-- 2 to 30 days ago: one bill a section a day (OPD, IPD, Pathology, Radiology, Pharmacy), varying amounts.
INSERT INTO collection (company_id, coll_date, bill_no, section_id, amount, user_id)
    SELECT 1 + MOD(d.x, 2), DATEADD(DAY, -d.x, CURRENT_DATE), 240000 + d.x * 10 + s.section_id, s.section_id,
           200 + MOD(d.x * 37 + s.section_id * 53, 20) * 50, 1 + MOD(d.x + s.section_id, 3)
    FROM SYSTEM_RANGE(2, 30) AS d(x), section s
    WHERE s.section_id <= 5;
